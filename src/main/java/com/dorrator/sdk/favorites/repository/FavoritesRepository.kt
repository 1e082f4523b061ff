/*
 * Contract for the favorites store: refresh, read as LiveData or once, and update one item by id
 * and type. FavoriteResult pairs a favorite state with an optional message.
 */
package com.dorrator.sdk.favorites.repository

import androidx.lifecycle.LiveData
import com.dorrator.sdk.favorites.entity.Favorite
import com.dorrator.sdk.favorites.entity.ItemType

interface FavoritesRepository {
    suspend fun refresh()

    fun getFavoritesAsLiveData(): LiveData<List<Favorite>>

    suspend fun getFavorites(): List<Favorite>

    suspend fun updateFavorite(id: Long, type: ItemType)
}

data class FavoriteResult(val isFavorite: Boolean, val message: String?)
