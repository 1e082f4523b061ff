/*
 * Tells Koin how to build the offline media view model from the SDK's download repository.
 */
package com.dorrator.app.offline.di

import com.dorrator.app.offline.viewmodel.OfflineMediaViewModel
import com.dorrator.sdk.IVSDK
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val offlineModule = module {
    viewModel { OfflineMediaViewModel(IVSDK.downloadRepository) }
}
