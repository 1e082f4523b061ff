/*
 * Builds the favorites home row by merging three LiveData streams into one ListRowSectionFavorite:
 * the favorite records, the favorite media and the favorite products. Creating the view model also
 * launches a fetch of favorite media, then favorite products, on the view model scope with
 * IVSDKErrorHandler.
 */
package com.dorrator.app.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrator.app.home.view.adapter.ListRowSectionFavorite
import com.dorrator.app.home.view.adapter.ViewHolderViewType
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.favorites.repository.FavoritesRepository
import kotlinx.coroutines.launch

class FavoriteViewModel(favoritesRepository: FavoritesRepository) : ViewModel() {
    private val mediaRepository = IVSDK.mediaDataRepository
    private val productRepository = IVSDK.productDataRepository

    val favorites: LiveData<ListRowSectionFavorite> = MediatorLiveData<ListRowSectionFavorite>().apply {
        val favorites = favoritesRepository.getFavoritesAsLiveData()
        val media = mediaRepository.getFavoriteMediaAsLiveData()
        val products = productRepository.getFavoriteProductsAsLiveData()
        // Runs when any source changes but emits only once all three hold a value. For example,
        // with favorites and media loaded and products still null, nothing is emitted.
        val update = { _: Any? ->
            if (favorites.value != null && media.value != null && products.value != null)
                value = ListRowSectionFavorite(favorites.value!!, media.value!!, products.value!!, ViewHolderViewType.FAVORITES)
        }
        addSource(favorites, update)
        addSource(media, update)
        addSource(products, update)
    }

    init {
        viewModelScope.launch(IVSDKErrorHandler) {
            mediaRepository.getFavoriteMedia()
            productRepository.getFavoriteProducts()
        }
    }
}
