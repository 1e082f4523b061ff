/*
 * Registers a Koin module that builds HomeViewModel from seven IVSDK repositories.
 */
package com.dorrator.app.home.di

import com.dorrator.app.home.viewmodel.HomeViewModel
import com.dorrator.sdk.IVSDK
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val homeModule = module {
    viewModel {
        // Unlike the filter module, no filter repository is passed, and the properties are read
        // each time Koin creates the view model.
        HomeViewModel(
            mediaRepository = IVSDK.mediaDataRepository,
            productRepository = IVSDK.productDataRepository,
            favoritesRepository = IVSDK.favoritesDataRepository,
            playlistRepository = IVSDK.playlistRepository,
            liveRepository = IVSDK.liveRepository,
            userRepository = IVSDK.userRepository,
            featureFlagRepository = IVSDK.featureFlagRepository,
        )
    }
}
