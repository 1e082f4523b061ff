/*
 * Room row and Gson shape for a product keyed by productId. media, favoriteInfo and images are
 * held as JSON text through ProductTypeConverter. isOffline is local state that ProductRepository
 * keeps whenever it stores fresh copies.
 */
package com.dorrator.sdk.product.entity

import androidx.room.Entity
import com.dorrator.sdk.base.ICategorizable
import androidx.room.PrimaryKey
import com.dorrator.sdk.base.entity.FavoriteInfo
import com.dorrator.sdk.media.entity.Media
import com.google.gson.annotations.SerializedName

/**
 * productId is the primary key although it is not the first field. Room column names follow the
 * Kotlin property names, which the DAO queries use, not the JSON names.
 */
@Entity(tableName = "product")
data class Product(
    @SerializedName("account_id") var accountId: Int?,
    @SerializedName("company") var company: String?,
    @PrimaryKey @SerializedName("id") var productId: Long,
    @SerializedName("disable_streaming") var disableStreaming: Boolean?,
    @SerializedName("disable_downloads") var disableDownloads: Boolean?,
    @SerializedName("auto_play_next") var autoPlayNext: Boolean?,
    @SerializedName("auto_play_delay") var autoPlayDelay: Int?,
    @SerializedName("download_as_bundle") var downloadAsBundle: Boolean?,
    @SerializedName("title") var title: String?,
    @SerializedName("key") var key: String?,
    @SerializedName("favorite") var favorite: Boolean?,
    @SerializedName("favorite_info") var favoriteInfo: FavoriteInfo?,
    @SerializedName("description") var description: String?,
    @SerializedName("long_description") var longDescription: String?,
    @SerializedName("status") var status: String?,
    @SerializedName("share_url") var shareUrl: String?,
    @SerializedName("created_at") var createdAt: Long?,
    @SerializedName("media_count") var mediaCount: Int,
    @SerializedName("media_duration") var mediaDuration: Int?,
    @SerializedName("date_purchased") var datePurchased: String?,
    @SerializedName("start_date") var startDate: Long?,
    @SerializedName("end_date") var endDate: Long?,
    @SerializedName("has_access") var hasAccess: Boolean?,
    @SerializedName("src_system") var srcSystem: String?,
    @SerializedName("images") var images: BannerImage?,
    @SerializedName("resource_url") var resourceUrl: String?,
    @SerializedName("media") var media: List<Media>?,
    @SerializedName("is_offline") var isOffline: Boolean,
    @SerializedName("slug") var slug: String?
) : ICategorizable {
    // The embedded media list's size wins over mediaCount. Three embedded items with mediaCount 10
    // give 3, a null list gives 10, and an empty list gives 0.
    val numberOfMediaItems: Int
        get() = media?.size ?: mediaCount
}
