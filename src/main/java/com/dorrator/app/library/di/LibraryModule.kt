package com.dorrator.app.library.di

import com.dorrator.app.library.viewmodel.LibraryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val libraryModule = module {
    // Koin resolves the single constructor argument from whatever the graph binds for that type.
    viewModel { LibraryViewModel(get()) }
}
