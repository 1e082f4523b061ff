/*
 * Room entity and Gson model for a category, whose image, media and product lists live inside the
 * category row, with null-safe views over those lists.
 */
package com.dorrator.sdk.category.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorrator.sdk.base.ICategorizable
import com.dorrator.sdk.base.entity.Image
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product
import com.google.gson.annotations.SerializedName

@Entity(tableName = "category")
data class Category(
    @PrimaryKey @SerializedName("id") var id: Long,
    @SerializedName("name") var name: String?,
    @SerializedName("image") var image: Image?,
    @SerializedName("media") var media: List<Media>?,
    @SerializedName("products") var products: List<Product>?
) {
    val mediaItems: List<Media>
        get() = media ?: listOf()

    /**
     * Products come first, then media, and null lists count as empty; for example, 2 products and
     * 3 media give 5 items, with the 2 products first.
     */
    val categorized: Categorized
        get() = Categorized((products ?: listOf()) + mediaItems)
}

data class Categorized(val items: List<ICategorizable>?)
