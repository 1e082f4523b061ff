package com.dorrator.app.product.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.dorrator.app.base.BaseViewModel
import com.dorrator.app.product.view.ProductDetailListItem
import com.dorrator.app.product.view.ViewType
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.download.DownloadRepository
import com.dorrator.sdk.download.DownloadStatus
import com.dorrator.sdk.download.GroupDownloadStatus
import com.dorrator.sdk.download.StreamResolution
import com.dorrator.sdk.download.toMediaResolution
import com.dorrator.sdk.favorites.entity.ItemType
import com.dorrator.sdk.favorites.repository.FavoritesRepository
import com.dorrator.sdk.media.repository.MediaRepository
import com.dorrator.sdk.product.entity.Product
import com.dorrator.sdk.product.repository.ProductRepository
import kotlinx.coroutines.launch

class ProductViewModel(
    private val productRepository: ProductRepository,
    private val favoritesRepository: FavoritesRepository = IVSDK.favoritesDataRepository,
    private val downloadRepository: DownloadRepository = IVSDK.downloadRepository,
    private val mediaRepository: MediaRepository = IVSDK.mediaDataRepository
) : BaseViewModel() {

    /** The detail row followed by one row per media of the product; null when the product cannot be had. */
    fun getProductDetail(productId: Long): LiveData<List<ProductDetailListItem>?> = liveData(IVSDKErrorHandler) {
        emit(productRepository.getProductById(productId).data?.let { product ->
            listOf(ProductDetailListItem(ViewType.PRODUCT_DETAIL, product)) +
                product.media.orEmpty().map { ProductDetailListItem(ViewType.PRODUCT_MEDIA_ITEM, media = it) }
        })
    }

    fun getRelatedProducts(productId: Long): LiveData<List<Product>> = liveData(IVSDKErrorHandler) {
        emit(productRepository.getRelatedProducts(productId).data.orEmpty())
    }

    suspend fun setFavoriteSelected(product: Product) {
        favoritesRepository.updateFavorite(product.productId, ItemType.PRODUCT)
        product.favorite = product.favorite != true
    }

    /** How many of the product's playable media are downloaded, of how many. */
    fun getDownloadStatus(product: Product): LiveData<GroupDownloadStatus> {
        val ids = product.media.orEmpty().filter { !it.isDocument }.map { it.resourceId }
        return Transformations.map(downloadRepository.getDownloadedMediaAsLiveData()) { downloaded ->
            GroupDownloadStatus(downloaded.count { it.resourceId in ids && it.download?.state == DownloadStatus.DOWNLOADED }, ids.size)
        }
    }

    /**
     * Stores the product's offline mark, then downloads (video at [resolution], audio at 480p, as on the media detail)
     * or removes each playable media, stored first as the row its download state is written to. It runs in this shared
     * instance's scope, so leaving the screen does not stop it.
     */
    fun setOffline(product: Product, isOffline: Boolean, resolution: StreamResolution = StreamResolution.RES_480P) = launch(IVSDKErrorHandler) {
        product.isOffline = isOffline
        productRepository.updateProductIsOffline(product.productId, isOffline)
        product.media.orEmpty().filter { !it.isDocument }.mapNotNull { mediaRepository.getMediaById(it.resourceId).data }.forEach { media ->
            if (!isOffline) {
                downloadRepository.deleteDownload(media)
                mediaRepository.removeDownload(media)
            } else media.hlsUrl?.let { url ->
                val res = if (media.isAudio) StreamResolution.RES_480P else resolution
                downloadRepository.downloadMedia(media, url, res)
                IVSDK.eventLogger.createDownloadStartedEvent(media = media, streamResolution = res.toMediaResolution())
            }
        }
    }
}
