/*
 * Tells Koin how to build PlaylistViewModel from the SDK's playlist repository.
 */
package com.dorrator.app.playlist

import com.dorrator.app.playlist.viewmodel.PlaylistViewModel
import com.dorrator.sdk.IVSDK
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val playlistModule = module {
    viewModel { PlaylistViewModel(IVSDK.playlistRepository) }
}
