/*
 * Koin module that supplies CategoriesViewModel, built on the SDK's category repository.
 */
package com.dorrator.app.categories.di

import com.dorrator.app.categories.viewmodel.CategoriesViewModel
import com.dorrator.sdk.IVSDK
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val categoryModule = module {
    viewModel { CategoriesViewModel(IVSDK.categoryDataRepository) }
}
