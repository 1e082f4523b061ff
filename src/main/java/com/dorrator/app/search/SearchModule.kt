package com.dorrator.app.search

import com.dorrator.sdk.IVSDK
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module for dependency injection
 */
val searchModule = module {
    viewModel {
        // The repositories live in the SDK's own Koin graph, so they are taken from IVSDK.
        SearchViewModel(
                searchRepository = IVSDK.searchRepository,
                mediaRepository = IVSDK.mediaDataRepository,
                productRepository = IVSDK.productDataRepository
        )
    }
}
