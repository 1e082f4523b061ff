/*
 * Registers a Koin module that builds FavoriteViewModel from the SDK favorites repository.
 */
package com.dorrator.app.favorites

import com.dorrator.sdk.IVSDK
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val favoriteModule = module {
    viewModel { FavoriteViewModel(IVSDK.favoritesDataRepository) }
}
