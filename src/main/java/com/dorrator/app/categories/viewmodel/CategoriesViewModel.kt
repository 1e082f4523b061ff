/*
 * Exposes the repository's categories as LiveData that loads them once it is observed, running
 * under IVSDKErrorHandler. It also offers a suspending lookup of one category by id.
 */
package com.dorrator.app.categories.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.category.entity.Category
import com.dorrator.sdk.category.repository.CategoryRepository

class CategoriesViewModel(private val categoryRepository: CategoryRepository) : ViewModel() {

    val categories: LiveData<List<Category>> = liveData(IVSDKErrorHandler) { emit(categoryRepository.getCategories()) }

    suspend fun getCategoryById(id: Long): Category? = categoryRepository.getCategoryById(id)
}
