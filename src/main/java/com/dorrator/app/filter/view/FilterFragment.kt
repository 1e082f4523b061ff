/*
 * Shows filters in a two-column grid and opens a media list when one is tapped. The loading flag
 * is set on inflation and cleared by the first list FilterViewModel emits, which also fills the
 * adapter. A tap records the filter in the view model before navigating with its title.
 */
package com.dorrator.app.filter.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentFilterBinding
import com.dorrator.app.filter.view.adapters.FiltersAdapter
import com.dorrator.app.filter.viewmodel.FilterViewModel
import com.dorrator.app.media.viewmodel.MediaListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FilterFragment : BaseFragment() {

    private lateinit var binding: FragmentFilterBinding

    private val filterViewModel: FilterViewModel by viewModel()
    /**
     * The lazy view model is only resolved when a tap occurs, after the fragment is attached.
     */
    private val adapter: FiltersAdapter = FiltersAdapter(
        onClick = {
            filterViewModel.filterSelected(it)
            navigateToMediaListFragment(it.title ?: "")
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFilterBinding.inflate(inflater)
        // Stays true until filterItems first emits.
        binding.isLoading = true

        return binding.root
    }

    private fun setUpRecyclerView() {
        with(binding) {
            val layoutManager = GridLayoutManager(
                activity,
                2
            ).apply {
                // View type 0 fills the whole row, view type 1 takes a single column
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // With two spans per row, a type 0 item returns 2 and fills the row, while two
                    // consecutive type 1 items share one row.
                    override fun getSpanSize(position: Int): Int = when (adapter.getItemViewType(position)) {
                        0 -> 2
                        1 -> 1
                        else -> -1
                    }
                }
            }

            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpRecyclerView()
        setUpContainerView(title = getString(R.string.title_filters), showSearch = true)

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        filterViewModel.filterItems.observe(viewLifecycleOwner, Observer { items ->
            binding.isLoading = false
            adapter.submitList(items)
        })
    }

    //region Navigation
    private fun navigateToMediaListFragment(title: String) {
        // A null title becomes an empty string, and viewType carries the FILTER ordinal as an Int.
        findNavController().navigate(
            R.id.action_filterFragment_to_basicMediaListFragment,
            bundleOf("title" to title, "viewType" to MediaListViewModel.MediaView.FILTER.ordinal)
        )
    }
    //endregion

}
