/*
 * Room row and Gson shape for one media item, keyed by resourceId, with derived read-only
 * properties that callers read instead of the raw columns. Nested values such as viewingInfo,
 * instances, rating, streamInfo and liveStreamData are kept as JSON text through
 * MediaTypeConverter. favorite, recentlyViewed, download and isOffline are also set locally by the
 * repository, not only parsed from the server.
 */
package com.dorrator.sdk.media.entity

import android.content.Context
import com.dorrator.sdk.base.ICategorizable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.dorrator.sdk.base.entity.Image
import com.dorrator.sdk.download.Download
import com.dorrator.sdk.ratings.entity.Rating
import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

@Entity(tableName = "media")
data class Media(
    @PrimaryKey @SerializedName("id") var resourceId: Long,
    @SerializedName("type") var type: String?,
    @SerializedName("item_type") var itemType: String?,
    @SerializedName("title") var title: String?,
    @SerializedName("favorite") var favorite: Boolean?,
    @SerializedName("recently_viewed") var recentlyViewed: Boolean?,
    @SerializedName("description") var description: String?,
    @SerializedName("share_url") var shareUrl: String?,
    @SerializedName("download_url") var downloadUrl: String?,
    @SerializedName("extension") var extension: String?,
    @SerializedName("duration") var duration: Int?,
    @SerializedName("created_at") var createdAt: Long?,
    @SerializedName("start_date") var startDate: Long?,
    @SerializedName("end_date") var endDate: Long?,
    @SerializedName("cover_art") var coverArt: Image?,
    @SerializedName("viewing_info") var viewingInfo: MediaViewingInfo?,
    @SerializedName("instances") var instances: List<MediaInstance>?,
    @SerializedName("resource_url") var resourceUrl: String?,
    @SerializedName("rating") var rating: Rating?,
    @SerializedName("stream_info") var streamInfo: MediaStreamInfo?,
    @SerializedName("is_offline") var isOffline: Boolean?,
    @SerializedName("download") var download: Download?,
    @SerializedName("related_media") var relatedMedia: List<Media>?,
    @SerializedName("live") var live: Boolean,
    @SerializedName("registration_id") var registrationId: Long?,
    @SerializedName("registration_count") var registrationCount: Long?,
    @SerializedName("svod_count") var svodCount: Long?,
    @SerializedName("participating_count") var participatingCount: Long?,
    @SerializedName("associated_media") var associatedMedia: List<AssociatedMedia>?,
    @SerializedName("associated_products") var associatedProducts: List<AssociatedProduct>?,
    @SerializedName("live_stream_data") var liveStreamData: LiveStreamData?
) : ICategorizable {
    // These are exact, case-sensitive matches on type, so a null or differently cased type gives
    // false for all three.
    val isDocument: Boolean
        get() = type == "document"

    val isAudio: Boolean
        get() = type == "audio"

    val isStream: Boolean
        get() = type == "stream"

    @get:Ignore
    val isLive: Boolean
        get() = live

    // createdAt is compared as epoch milliseconds. Created three days ago gives true and eight
    // days ago gives false. A future value makes the gap negative and so gives true, and null
    // gives false.
    val isNewMedia: Boolean
        get() = createdAt?.let { System.currentTimeMillis() - it < TimeUnit.DAYS.toMillis(7) } ?: false

    val imageUrl: String?
        get() = coverArt?.original ?: coverArt?.thumbnail

    val hlsUrl: String?
        get() = streamInfo?.hlsUrl

    // Multiplies timestamp by 1000 as a Long, so a timestamp of 90 gives 90000 with no Int
    // overflow. Missing info gives 0.
    val lastPosition: Long
        get() = (viewingInfo?.timestamp ?: 0) * 1000L

    val viewedPercent: Double
        get() = viewingInfo?.percentage ?: 0.0

    // Takes the first instance whose format equals "mp4" exactly. If none matches, or that
    // instance has no url, it falls back to resourceUrl.
    fun getProgressiveUrl(): String? =
        instances?.firstOrNull { it.format == MediaFormat.MP4.name.lowercase() }?.url ?: resourceUrl

    fun getProgressiveDownloadUrl(): String? = downloadUrl ?: getProgressiveUrl()

    fun getMediaDescription(context: Context): String? {
        // A duration of 125 truncates to "2 min". Only a null duration returns description, which
        // may itself be null.
        val minutes = duration?.let { TimeUnit.SECONDS.toMinutes(it.toLong()) } ?: return description
        return "$minutes min"
    }
}
