/*
 * Koin module that builds the profile screen's view model and hands it the SDK's shared user
 * repository.
 */
package com.dorrator.app.profile.di

import com.dorrator.app.profile.viewmodel.ProfileViewModel
import com.dorrator.sdk.IVSDK
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val profileModule = module {
    viewModel { ProfileViewModel(IVSDK.userRepository) }
}
