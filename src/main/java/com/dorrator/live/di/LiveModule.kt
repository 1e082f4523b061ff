package com.dorrator.live.di

import com.dorrator.live.livestreamdetail.viewmodel.LiveDetailViewModel
import com.dorrator.live.mystreams.viewmodel.LiveMyStreamsViewModel
import com.dorrator.live.player.viewmodel.LivePlayerViewModel
import com.dorrator.live.schedule.viewmodel.LiveScheduleViewModel
import com.dorrator.sdk.IVSDK
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each view model receives one dependency resolved from the Koin graph by type; the repositories
 * come from IVSDK's own graph.
 */
val liveModule = module {
    single { IVSDK.liveRepository }
    single { IVSDK.playerRepository }
    viewModel { LiveScheduleViewModel(get()) }
    viewModel { LiveMyStreamsViewModel(get()) }
    viewModel { LiveDetailViewModel(get()) }
    viewModel { LivePlayerViewModel(get()) }
}
