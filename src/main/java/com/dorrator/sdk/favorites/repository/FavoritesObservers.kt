/*
 * Observers that mirror a list of favorite media or products into the favorite table, each
 * replacing every row of its own item type in a GlobalScope IO coroutine. A null list clears that
 * type.
 */
package com.dorrator.sdk.favorites.repository

import androidx.lifecycle.Observer
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.favorites.entity.Favorite
import com.dorrator.sdk.favorites.entity.ItemType
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class MediaFavoritesObserver(private val repository: FavoritesRepositoryImpl) : Observer<List<Media>> {
    /**
     * Returns at once on the delivering thread; the database work runs on IO.
     */
    override fun onChanged(media: List<Media>?) {
        GlobalScope.launch(Dispatchers.IO + IVSDKErrorHandler) {
            repository.favoriteDao.replaceOfType(ItemType.MEDIA.value, media.orEmpty().map { Favorite.fromMedia(it) })
        }
    }
}

internal class ProductFavoritesObserver(private val repository: FavoritesRepositoryImpl) : Observer<List<Product>> {
    override fun onChanged(products: List<Product>?) {
        GlobalScope.launch(Dispatchers.IO + IVSDKErrorHandler) {
            repository.favoriteDao.replaceOfType(ItemType.PRODUCT.value, products.orEmpty().map { Favorite.fromProduct(it) })
        }
    }
}
