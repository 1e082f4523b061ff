package com.dorrator.app.search

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Koin module for dependency injection
 */
val searchModule: Module.() -> Unit = {
    viewModel {
        // Each argument is resolved by type from the Koin graph, so every type must have a
        // definition in some loaded module.
        SearchViewModel(
                mediaRepository = get(),
                const = get(),
                mediaRepo = get()
        )
    }
}
