package com.dorrator.app.favorites

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val favoriteModule = module {
    // The single get() is resolved from whatever Koin modules are loaded alongside this one.
    viewModel { FavoriteViewModel(get()) }
}
