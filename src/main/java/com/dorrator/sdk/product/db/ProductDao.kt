/*
 * Room access to the product table: a read by productId, a favorites LiveData that Room re-emits
 * on change, and single-column updates of favorite and isOffline that leave the rest of the row as
 * it is. clearFavorites resets every row.
 */
package com.dorrator.sdk.product.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.dorrator.sdk.base.database.BaseDao
import com.dorrator.sdk.product.entity.Product

@Dao
interface ProductDao : BaseDao<Product> {
    @Query("SELECT * FROM product WHERE productId = :id")
    suspend fun getProductById(id: Long): Product?

    @Query("SELECT * FROM product WHERE favorite = 1")
    fun getFavoriteProductsAsLiveData(): LiveData<List<Product>>

    @Query("UPDATE product SET favorite = :isFavorite WHERE productId = :id")
    suspend fun updateProductIsFavorite(id: Long, isFavorite: Boolean)

    @Query("UPDATE product SET isOffline = :isOffline WHERE productId = :id")
    suspend fun updateProductIsOffline(id: Long, isOffline: Boolean)

    @Query("UPDATE product SET favorite = 0")
    suspend fun clearFavorites()
}
