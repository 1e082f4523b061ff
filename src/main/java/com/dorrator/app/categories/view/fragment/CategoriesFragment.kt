/*
 * Starts with the loading flag set. When the view model's category list arrives, it hands the list
 * to the adapter and clears the flag. A tap navigates to the detail screen with the category's id
 * and name as arguments. The adapter lives as long as the fragment and is attached to each new
 * view.
 */
package com.dorrator.app.categories.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.categories.view.adapter.CategoryListAdapter
import com.dorrator.app.categories.viewmodel.CategoriesViewModel
import com.dorrator.app.databinding.FragmentCategoriesBinding
import com.dorrator.sdk.category.entity.Category
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The categories tab: every category, each opening its detail. */
class CategoriesFragment : BaseFragment() {

    private val viewModel: CategoriesViewModel by viewModel()
    private lateinit var binding: FragmentCategoriesBinding
    private val adapter = CategoryListAdapter { navigateToCategory(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent; isLoading starts true so the layout shows loading until data
        // arrives.
        binding = FragmentCategoriesBinding.inflate(inflater)
        binding.isLoading = true
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpContainerView(getString(R.string.tab_categories))
        // Tied to the view lifecycle, so emissions stop once this view is destroyed.
        viewModel.categories.observe(viewLifecycleOwner) {
            adapter.categories = it
            binding.isLoading = false
        }
    }

    private fun navigateToCategory(category: Category) {
        findNavController().navigate(R.id.action_categoriesFragment_to_categoryDetailFragment,
            bundleOf("category_id" to category.id, "otherMediaTitle" to category.name))
    }
}
