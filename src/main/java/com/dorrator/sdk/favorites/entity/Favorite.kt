/*
 * Room entity for a favorite, keyed by resourceId and productId together. fromMedia fills
 * resourceId and sets productId to 0, and fromProduct does the reverse, so for rows built this way
 * the unused half of the key is 0; for example, media 12 becomes (12, 0, media).
 */
package com.dorrator.sdk.favorites.entity

import androidx.room.Entity
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product
import com.google.gson.annotations.SerializedName

@Entity(tableName = "favorite", primaryKeys = ["resourceId", "productId"])
data class Favorite(
    @SerializedName("resource_id") var resourceId: Long,
    @SerializedName("product_id") var productId: Long,
    @SerializedName("item_type") var itemType: String?
) {
    companion object {
        fun fromMedia(media: Media) = Favorite(media.resourceId, 0, ItemType.MEDIA.value)

        fun fromProduct(product: Product) = Favorite(0, product.productId, ItemType.PRODUCT.value)
    }
}
