/*
 * Fetches products from the API and caches them in the product table; the featured, popular and
 * recent lists are also posted to in-memory LiveData. Every write of fetched products goes through
 * store, which keeps each row's local isOffline mark. store and updateProductIsOffline share
 * offlineLock so that neither overwrites the other mid-way. Favorites are read from the database,
 * and detail and related fetches write through the same path.
 */
package com.dorrator.sdk.product.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrator.sdk.IVResult
import com.dorrator.sdk.IVResultStatus
import com.dorrator.sdk.base.entity.ApiSource
import com.dorrator.sdk.product.api.ProductApi
import com.dorrator.sdk.product.api.ProductListResponse
import com.dorrator.sdk.product.db.ProductDao
import com.dorrator.sdk.product.entity.Product
import com.dorrator.sdk.utils.error
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.Response

class ProductRepository(private val productApi: ProductApi, private val productDao: ProductDao) {

    /**
     * These are held only in memory. They stay empty until refresh or updateProducts posts a list.
     */
    private val featured = MutableLiveData<List<Product>>()
    private val popular = MutableLiveData<List<Product>>()
    private val recent = MutableLiveData<List<Product>>()
    /** A stored list keeps the offline mark that it read, so a mark written between its read and write must wait. */
    private val offlineLock = Mutex()

    fun getFeaturedProductsAsLiveData(): LiveData<List<Product>> = featured

    fun getPopularProductsAsLiveData(): LiveData<List<Product>> = popular

    fun getRecentProductsAsLiveData(): LiveData<List<Product>> = recent

    fun getFavoriteProductsAsLiveData(): LiveData<List<Product>> = productDao.getFavoriteProductsAsLiveData()

    /**
     * Runs the three loads in sequence. An exception from an API call ends refresh before the
     * later loads, and an unsuccessful response is skipped.
     */
    suspend fun refresh() {
        load(ApiSource.FEATURED, productApi.getFeaturedProducts())
        load(ApiSource.POPULAR, productApi.getPopularProducts())
        load(ApiSource.RECENT, productApi.getRecentProducts())
    }

    private suspend fun load(source: ApiSource, response: Response<ProductListResponse>) {
        if (response.isSuccessful) updateProducts(source, response.body()?.items ?: listOf())
    }

    suspend fun updateProducts(source: ApiSource, products: List<Product>) {
        when (source) {
            ApiSource.FEATURED -> featured.postValue(products)
            ApiSource.POPULAR -> popular.postValue(products)
            ApiSource.RECENT -> recent.postValue(products)
            // Clearing every favorite first makes this list the full favorite set. Other sources,
            // such as RECENTLY_VIEWED, post nothing but are still stored.
            ApiSource.FAVORITES -> { productDao.clearFavorites(); products.forEach { it.favorite = true } }
            else -> {}
        }
        store(products)
    }

    private suspend fun store(products: List<Product>) = offlineLock.withLock {
        // Reads each product's stored row inside the lock. A product with no stored row keeps the
        // isOffline value it arrived with.
        products.forEach { item -> productDao.getProductById(item.productId)?.let { item.isOffline = it.isOffline } }
        productDao.insertAll(products)
    }

    suspend fun updateProductIsFavorite(id: Long, isFavorite: Boolean) = productDao.updateProductIsFavorite(id, isFavorite)

    suspend fun updateProductIsOffline(id: Long, isOffline: Boolean) = offlineLock.withLock { productDao.updateProductIsOffline(id, isOffline) }

    suspend fun getProductById(id: Long): IVResult<Product> {
        // A thrown call is swallowed, so the stored row answers instead, and status is SUCCESSFUL
        // whenever any product is found.
        val response = runCatching { productApi.getProductDetails(id) }.getOrNull()
        // The fetched product is returned itself: a list stored meanwhile (home, related) rewrites its row without media.
        val product = response?.body()?.product?.also { store(listOf(it)) } ?: productDao.getProductById(id)
        return IVResult(product, if (product != null) IVResultStatus.SUCCESSFUL else IVResultStatus.ERROR, response?.error)
    }

    suspend fun getFavoriteProducts(): IVResult<List<Product>> = list(productApi.getFavoriteProducts(), ApiSource.FAVORITES)

    suspend fun getRelatedProducts(id: Long): IVResult<List<Product>> = list(productApi.getRelatedProducts(id), null)

    private suspend fun list(response: Response<ProductListResponse>, source: ApiSource?): IVResult<List<Product>> {
        val items = response.body()?.items
        // Items are written only when a body exists. With a null source, as for related products,
        // they are stored without touching LiveData or favorites.
        if (items != null) if (source != null) updateProducts(source, items) else store(items)
        return IVResult(items, if (response.isSuccessful) IVResultStatus.SUCCESSFUL else IVResultStatus.ERROR, response.error)
    }
}
