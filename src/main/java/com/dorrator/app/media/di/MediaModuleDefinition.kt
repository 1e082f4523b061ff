package com.dorrator.app.media.di

import com.dorrator.app.media.viewmodel.MediaDetailViewModel
import com.dorrator.app.media.viewmodel.MediaListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Definition of the media module, which contains the view models used
 * in media viewing screens.
 */
internal object MediaModuleDefinition : (Module) -> Unit {

    override fun invoke(module: Module) {
        // Detail view models are tied to their owner's lifecycle, while one list view model
        // instance is shared by every injector.
        module.viewModel<MediaDetailViewModel>(definition = MediaDetailViewModelFactory)
        module.single<MediaListViewModel>(definition = MediaListViewModelFactory)
    }
}
