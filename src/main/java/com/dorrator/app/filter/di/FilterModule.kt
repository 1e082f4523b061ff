/*
 * Registers a Koin module that builds FilterViewModel, passing it eight repositories read from
 * IVSDK properties.
 */
package com.dorrator.app.filter.di

import com.dorrator.app.filter.viewmodel.FilterViewModel
import com.dorrator.sdk.IVSDK
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val filterModule = module {
    viewModel {
        // Koin runs this factory on each view model creation, so the IVSDK properties are read
        // then, not when the module is declared.
        FilterViewModel(
            mediaDataRepository = IVSDK.mediaDataRepository,
            productDataRepository = IVSDK.productDataRepository,
            favoritesDataRepository = IVSDK.favoritesDataRepository,
            playlistRepository = IVSDK.playlistRepository,
            userRepository = IVSDK.userRepository,
            liveRepository = IVSDK.liveRepository,
            featureFlagRepository = IVSDK.featureFlagRepository,
            filterRepository = IVSDK.filterRepository
        )
    }
}
