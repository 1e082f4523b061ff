/*
 * Local search over the FTS tables, joined back to their content tables so that full rows come
 * out.
 */
package com.dorrator.sdk.search

import androidx.room.Dao
import androidx.room.Query
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.product.entity.Product

@Dao
interface SearchDao {
    /**
     * Matches a substring of title or description with LIKE, which SQLite compares
     * case-insensitively for ASCII, so "yoga" finds "Morning Yoga Flow". Table names are
     * case-insensitive too, so mediafts and mediaFts are the same table.
     */
    @Query("""
        SELECT * FROM media JOIN mediafts ON media.resourceId == mediafts.resourceId 
            WHERE mediafts.title LIKE '%' || :searchText || '%'
            OR mediaFts.description LIKE '%' || :searchText || '%'
            """)
    suspend fun findMediaMatchingSearch(searchText: String): List<Media>

    /**
     * Same substring match on title or description, for products.
     */
    @Query("""
        SELECT * FROM product JOIN productfts ON product.productId == productFts.productId 
            WHERE productFts.title LIKE '%' || :searchText || '%' 
            OR productFts.description LIKE '%' || :searchText || '%'
            """)
    suspend fun findProductsMatchingSearch(searchText: String): List<Product>

    @Query("""
        SELECT * FROM playlist JOIN playlistFts ON playlist.id == playlistFts.id 
            WHERE playlistFts.title LIKE '%' || :searchText || '%' 
            OR playlistFts.description LIKE '%' || :searchText || '%'
            """)
    suspend fun findPlaylistsMatchingSearch(searchText: String): List<Playlist>
}
