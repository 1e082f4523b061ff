package com.dorrator.app.product.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dorrator.app.base.BaseViewModel
import com.dorrator.app.product.view.ProductDetailListItem
import com.dorrator.app.product.view.ViewType
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.favorites.entity.ItemType
import com.dorrator.sdk.favorites.repository.FavoritesRepository
import com.dorrator.sdk.product.entity.Product
import com.dorrator.sdk.product.repository.ProductRepository

class ProductViewModel(
    private val productRepository: ProductRepository,
    private val favoritesRepository: FavoritesRepository = IVSDK.favoritesDataRepository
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
}
