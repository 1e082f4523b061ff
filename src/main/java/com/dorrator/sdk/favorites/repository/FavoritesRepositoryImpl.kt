/*
 * Keeps media and product favorites in step between a remote favorites API, the local media and
 * product repositories, and a favorites DAO. Construction attaches forever observers to the media
 * and product favorite LiveData, each given this repository. getFavorites fetches the server list
 * on an IO coroutine, splits it by item type and marks each listed item favorite locally, or
 * clears that type's favorites when none come back. updateFavorite flips an item's local flag
 * first, then sends an add or delete to the server in the background and flips the flag back if
 * the server call fails.
 */
package com.dorrator.sdk.favorites.repository

import androidx.lifecycle.LiveData
import com.dorrator.sdk.IVResult
import com.dorrator.sdk.IVResultStatus
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.base.entity.ApiSource
import com.dorrator.sdk.favorites.api.FavoriteApi
import com.dorrator.sdk.favorites.api.FavoriteRequest
import com.dorrator.sdk.favorites.db.FavoriteDao
import com.dorrator.sdk.favorites.entity.Favorite
import com.dorrator.sdk.favorites.entity.ItemType
import com.dorrator.sdk.media.repository.MediaRepository
import com.dorrator.sdk.product.repository.ProductRepository
import com.dorrator.sdk.utils.error
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * favoriteDao is internal, so other code in this module can reach the DAO directly;
 * getFavoritesAsLiveData exposes its allFavorites query unchanged.
 */
internal class FavoritesRepositoryImpl(
    private val favoriteApi: FavoriteApi,
    private val mediaRepository: MediaRepository,
    private val productRepository: ProductRepository,
    internal val favoriteDao: FavoriteDao
) : FavoritesRepository {

    /**
     * observeForever takes no lifecycle owner, so both observers stay attached for as long as
     * their LiveData holds them.
     */
    init {
        mediaRepository.getFavoriteMediaAsLiveData()
            .observeForever(MediaFavoritesObserver(this))

        productRepository.getFavoriteProductsAsLiveData()
            .observeForever(ProductFavoritesObserver(this))
    }


    override suspend fun refresh() {
        // No-op: syncFavoritesFromApi runs on demand from getFavorites.
    }


    override fun getFavoritesAsLiveData(): LiveData<List<Favorite>> {
        return favoriteDao.allFavorites()
    }


    /**
     * Returns the whole server list, then the media subset, then the product subset; both subsets
     * are assigned before job.await returns.
     */
    private suspend fun syncFavoritesFromApi(): Triple<List<Favorite>, List<Favorite>?, List<Favorite>?> {
        var favoritesFromApi = CoroutineScope(Dispatchers.IO).async {
            // A missing response body yields an empty list, which then clears both local favorite
            // lists below.
            return@async favoriteApi.getFavorites().body()?.items ?: listOf()
        }

        favoritesFromApi.await()

        var favoriteMedia: List<Favorite>? = null
        var favoriteProducts: List<Favorite>? = null

        val job = CoroutineScope(Dispatchers.IO).async {
            // getCompleted is valid here only because the deferred was awaited above; called
            // before completion it would throw.
            favoriteMedia = favoritesFromApi.getCompleted()
                .filter {
                    it.itemType == ItemType.MEDIA.value
                }
            favoriteProducts = favoritesFromApi.getCompleted()
                .filter {
                    it.itemType == ItemType.PRODUCT.value
                }

            // Example: a server list with two products and no media replaces the FAVORITES media
            // list with an empty one and marks both products favorite. With a non-empty list,
            // flags are only set to true; local items absent from it keep their flag.
            if (favoriteMedia.isNullOrEmpty()) {
                mediaRepository.updateMedia(ApiSource.FAVORITES, listOf())
            } else {
                for (favorite in favoriteMedia!!) {
                    mediaRepository.updateMediaIsFavorite(favorite.resourceId, true)
                }
            }
            if (favoriteProducts.isNullOrEmpty()) {
                productRepository.updateProducts(ApiSource.FAVORITES, listOf())
            } else {
                for (favorite in favoriteProducts!!) {
                    // Products are matched by productId, while media are matched by resourceId.
                    productRepository.updateProductIsFavorite(favorite.productId, true)
                }
            }
        }

        job.await()

        return Triple(favoritesFromApi.getCompleted(), favoriteMedia, favoriteProducts)
    }


    override suspend fun getFavorites(): List<Favorite> {
        val favorites = CoroutineScope(Dispatchers.IO).async {
            return@async syncFavoritesFromApi()
        }

        favorites.await()

        // Only the unfiltered server list is returned; the per-type subsets are dropped.
        return favorites.getCompleted().first
    }


    override suspend fun updateFavorite(id: Long, type: ItemType) {
        when (type) {
            ItemType.MEDIA -> {
                // A media record that is not found counts as not favorite: null data gives false,
                // so the toggle yields true.
                val isFavorite = !(mediaRepository.getMediaById(id).data?.favorite ?: false)
                mediaRepository.updateMediaIsFavorite(id, isFavorite)
                // The local record is updated before the server call, so observers see the change
                // at once; serverSyncFavorite undoes it if the server refuses it.
                serverSyncFavorite(id, type, isFavorite)
            }
            // Same toggle as for media, with the local write going through
            // updateFavoriteItemRecord.
            ItemType.PRODUCT -> {
                val isFavorite = !(productRepository.getProductById(id).data?.favorite ?: false)
                updateFavoriteItemRecord(id, type, isFavorite = isFavorite)
                serverSyncFavorite(id, type, isFavorite)
            }
            else -> {}
        }
    }


    /**
     * Private Methods
     */

    private fun serverSyncFavorite(id: Long, type: ItemType, shouldFavorite: Boolean) =
        GlobalScope.launch(IVSDKErrorHandler) {
            // Runs on GlobalScope with IVSDKErrorHandler, so updateFavorite returns before the
            // server answers; true sends an add, false sends a delete.
            val result = if (shouldFavorite) {
                addFavorite(id, type)
            } else {
                deleteFavorite(id, type)
            }
            // A change the server refuses is undone locally, so the record matches the server.
            if (!result.isSuccessful) updateFavoriteItemRecord(id, type, !shouldFavorite)
        }


    private suspend fun addFavorite(id: Long, type: ItemType): IVResult<FavoriteResult> {
        // The item type goes to the server as its value in lowercase under the default locale.
        val request =
            FavoriteRequest(id, type.value.lowercase(Locale.getDefault()))
        val response =  favoriteApi.addFavorite(request)

        // The favorited event is logged only when the server accepts the request.
        if (response.isSuccessful) {
            logFavoriteEvent(true, id, type)
        }

        // Status comes only from the HTTP success flag; response.error and any body message travel
        // with it.
        return IVResult(
            FavoriteResult(false, message = response.body()?.message),
            if (response.isSuccessful) IVResultStatus.SUCCESSFUL else IVResultStatus.ERROR,
            response.error
        )
    }


    /**
     * Mirrors addFavorite, but sends a delete and logs the event with false.
     */
    private suspend fun deleteFavorite(id: Long, type: ItemType): IVResult<FavoriteResult> {
        val request =
            FavoriteRequest(id, type.value.lowercase(Locale.getDefault()))
        val response = favoriteApi.deleteFavorite(request)

        if (response.isSuccessful) {
            logFavoriteEvent(false, id, type)
        }

        return IVResult(
            FavoriteResult(false, message = response.body()?.message),
            if (response.isSuccessful) IVResultStatus.SUCCESSFUL else IVResultStatus.ERROR,
            response.error
        )
    }


    private fun logFavoriteEvent(isFavorite: Boolean, id: Long, type: ItemType) {
        IVSDK.eventLogger.createFavoritedEvent(isFavorite, id, type)
    }


    /**
     * Item types other than MEDIA and PRODUCT are ignored and leave nothing changed.
     */
    private suspend fun updateFavoriteItemRecord(id: Long, type: ItemType, isFavorite: Boolean) {
        when (type) {
            ItemType.MEDIA -> mediaRepository.updateMediaIsFavorite(id, isFavorite)
            ItemType.PRODUCT -> productRepository.updateProductIsFavorite(id, isFavorite)
            else -> return
        }
    }
}
