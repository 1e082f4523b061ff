/*
 * Registers a Koin view-model factory that builds LibraryViewModel on top of the SDK's media data
 * repository.
 */
package com.dorrator.app.library.di

import com.dorrator.app.library.viewmodel.LibraryViewModel
import com.dorrator.sdk.IVSDK
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val libraryModule = module {
    viewModel { LibraryViewModel(IVSDK.mediaDataRepository) }
}
