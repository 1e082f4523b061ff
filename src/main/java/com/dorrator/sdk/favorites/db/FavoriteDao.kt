/*
 * Room access to the favorite table: an observable list of every row, and a replace for one item
 * type that deletes that type's rows and inserts the new set. Because the replace runs as one
 * transaction, observers never see the type half-cleared.
 */
package com.dorrator.sdk.favorites.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dorrator.sdk.base.database.BaseDao
import com.dorrator.sdk.favorites.entity.Favorite

@Dao
interface FavoriteDao : BaseDao<Favorite> {
    @Query("SELECT * FROM favorite")
    fun allFavorites(): LiveData<List<Favorite>>

    @Query("DELETE FROM favorite WHERE itemType = :itemType")
    suspend fun deleteOfType(itemType: String)

    @Transaction
    suspend fun replaceOfType(itemType: String, favorites: List<Favorite>) {
        deleteOfType(itemType)
        insertAll(favorites)
    }
}
