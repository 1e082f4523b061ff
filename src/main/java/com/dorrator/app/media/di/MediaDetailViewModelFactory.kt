package com.dorrator.app.media.di

import com.dorrator.app.media.viewmodel.MediaDetailViewModel
import com.dorrator.sdk.IVSDK
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory for constructing [MediaDetailViewModel]s.
 */
internal object MediaDetailViewModelFactory : (Scope, DefinitionParameters) -> MediaDetailViewModel {

    /**
     * Fetches the singleton instance of [MediaDataRepository] using [IVSDK].
     */
    private val mediaDataRepository
        get() = IVSDK.mediaDataRepository

    /**
     * Fetches the singleton instance of [PlayerRepository] using [IVSDK].
     */
    private val playerRepository
        get() = IVSDK.playerRepository

    /**
     * Fetches the singleton instance of [DownloadRepository] using [IVSDK].
     */
    private val downloadRepository
        get() = IVSDK.downloadRepository

    /**
     * Fetches the singleton instance of [FavoritesDataRepository] using [IVSDK].
     */
    private val favoritesDataRepository
        get() = IVSDK.favoritesDataRepository

    /**
     * Fetches the singleton instance of [FeatureFlagRepository] using [IVSDK].
     */
    private val featureFlagRepository
    get() = IVSDK.featureFlagRepository

    /**
     * Fetches the singleton instance of [IVRatingRepository] using [IVSDK].
     */
    private val ratingRepository
        get() = IVSDK.ratingRepository

    /**
     * Builds a fresh view model on each call; the repositories are read from IVSDK at that moment,
     * and the Koin scope and parameters are not used.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
            MediaDetailViewModel(
                    mediaDataRepository,
                    downloadRepository,
                    playerRepository,
                    favoritesDataRepository,
                    featureFlagRepository,
                    ratingRepository
            )
}
