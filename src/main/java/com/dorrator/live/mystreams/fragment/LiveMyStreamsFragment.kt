/*
 * Shows the user's own live streams as a list of containers in a RecyclerView, binding the layout
 * to LiveMyStreamsViewModel through data binding. Once resumed, it observes the view model's
 * stream list, submits it to MyStreamContainerAdapter and shows an info message when no container
 * holds any item. Tapping an item opens LiveDetailActivity with that item's id.
 */
package com.dorrator.live.mystreams.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.dorrator.live.databinding.FragmentLiveMyStreamsBinding
import com.dorrator.live.livestreamdetail.LiveDetailActivity
import com.dorrator.live.mystreams.list.MyStreamContainerAdapter
import com.dorrator.live.mystreams.list.MyStreamsContainerItem
import com.dorrator.live.mystreams.viewmodel.LiveMyStreamsViewModel
import com.dorrator.live.utils.ThemeColorUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class LiveMyStreamsFragment : Fragment() {

    lateinit var binding: FragmentLiveMyStreamsBinding
    val adapter = MyStreamContainerAdapter()
    val viewModel by viewModel<LiveMyStreamsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must be assigned here, before onViewCreated and onResume read the lateinit
        // field.
        binding = FragmentLiveMyStreamsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            recyclerView.adapter = adapter
            // The layout's LiveData bindings need this owner to update while the view is alive.
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@LiveMyStreamsFragment.viewModel
            mProgressBar.indeterminateTintList = ColorStateList.valueOf(ThemeColorUtils.colorPrimary)

        }
        adapter.setOnSeeAllSelected { }
        adapter.setOnItemSelected {
            goToLiveStreamDetail(it)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.myLiveStreams.observe(viewLifecycleOwner) {
            if (!checkForDataExist(it)) {
                binding.mTextViewInfoMessage.isVisible = true
            } else {
                binding.mTextViewInfoMessage.isVisible = false
            }
            // The list is submitted even when it is empty, so rows from an earlier emission are
            // cleared.
            adapter.submitList(it)
        }
    }

    /**
     * Returns true only if some container has a non-empty items list: [A(items=[]), B(items=null)]
     * gives false, and a null list also gives false.
     */
    private fun checkForDataExist(list: List<MyStreamsContainerItem>?): Boolean {
        if (list == null) return false
        val item = list.firstOrNull { !it.items.isNullOrEmpty() }
        return item != null
    }

    private fun goToLiveStreamDetail(id: Long) {
        LiveDetailActivity.startActivity(requireContext(), id)
    }

}
