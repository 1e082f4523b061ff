/*
 * Registers SettingsViewModel with Koin as a view model.
 */
package com.dorrator.app.settings

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val settingsModule = module {
    viewModel {
        SettingsViewModel()
    }
}
