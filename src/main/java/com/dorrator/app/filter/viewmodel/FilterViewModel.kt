/*
 * Supplies the filter screen with a flat list of rows and records the filter the user picks. The
 * filter groups are fetched when filterItems is first observed, inside a liveData builder that
 * uses IVSDKErrorHandler. Each group becomes a title row followed by its filters.
 */
package com.dorrator.app.filter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.favorites.repository.FavoritesRepository
import com.dorrator.sdk.featureflags.repository.FeatureFlagRepository
import com.dorrator.sdk.filters.entity.Filter
import com.dorrator.sdk.filters.entity.FilterGroup
import com.dorrator.sdk.filters.repository.FilterRepository
import com.dorrator.sdk.live.repository.LiveRepository
import com.dorrator.sdk.media.repository.MediaRepository
import com.dorrator.sdk.playlist.repository.PlaylistRepository
import com.dorrator.sdk.product.repository.ProductRepository
import com.dorrator.sdk.user.repository.UserRepository

/** A row of the filter screen: a group's title across the grid, or one of its filters. */
sealed class FilterItem {
    data class Group(val group: FilterGroup) : FilterItem()
    data class Option(val filter: Filter) : FilterItem()
}

class FilterViewModel(
    val mediaDataRepository: MediaRepository,
    val productDataRepository: ProductRepository,
    val favoritesDataRepository: FavoritesRepository,
    val playlistRepository: PlaylistRepository,
    val userRepository: UserRepository,
    val liveRepository: LiveRepository,
    val featureFlagRepository: FeatureFlagRepository,
    val filterRepository: FilterRepository
) : ViewModel() {

    /**
     * For group A with filters a1 and a2, and group B with null filters, the list is Group(A),
     * Option(a1), Option(a2), Group(B). A null filter list yields a title row alone.
     */
    val filterItems: LiveData<List<FilterItem>> = liveData(IVSDKErrorHandler) {
        emit(filterRepository.getFilterGroups().flatMap { group ->
            listOf(FilterItem.Group(group)) + (group.filters ?: listOf()).map { FilterItem.Option(it) }
        })
    }

    /** The chosen filter is the one the filtered media list shows. */
    fun filterSelected(filter: Filter) {
        // Sets the selection to a one-element list, replacing whatever list was there before.
        filterRepository.selectedFilters = listOf(filter)
    }
}
