/*
 * Koin definition function that builds a MediaListViewModel from IVSDK's media and filter
 * repositories, ignoring the scope and any parameters.
 */
package com.dorrator.app.media.di

import com.dorrator.app.media.viewmodel.MediaListViewModel
import com.dorrator.sdk.IVSDK
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MediaListViewModelFactory : (Scope, DefinitionParameters) -> MediaListViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        MediaListViewModel(IVSDK.mediaDataRepository, IVSDK.filterRepository)
}
