/*
 * Holds one subscription product's data as Gson deserializes it from the JSON keys in the
 * annotations, and lets it be passed between Android components as a Parcelable. writeToParcel
 * writes the fields in constructor order, and the Parcel constructor reads them back in that same
 * order, so the two must change together. Nullable numbers and booleans carry a leading flag int,
 * strings rely on the Parcel's own null handling, and the price list is written as a count
 * followed by each Price's own parcel record.
 */
package com.dorrator.sdk.user.repository

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * productId accepts either the product_id or the id JSON key, and unlike most fields it is
 * non-null, as is mediaCount.
 */
data class SubscriptionItems(
        @SerializedName("account_id") var accountId: Int?,
        @SerializedName("company") var company: String?,
        @SerializedName(value = "product_id", alternate = ["id"]) var productId: Long,
        @SerializedName("disable_streaming") var disableStreaming: Boolean?,
        @SerializedName("disable_downloads") var disableDownloads: Boolean?,
        @SerializedName("auto_play_next") var autoPlayNext: Boolean?,
        @SerializedName("auto_play_delay") var autoPlayDelay: Int?,
        @SerializedName("download_as_bundle") var downloadAsBundle: Boolean?,
        @SerializedName("title") var title: String?,
        @SerializedName("key") var key: String?,
        @SerializedName("description") var description: String?,
        @SerializedName("long_description") var longDescription: String?,
        @SerializedName("share_url") var shareUrl: String?,
        @SerializedName("created_at") var createdAt: Long?,
        @SerializedName("media_count") var mediaCount: Int = 0,
        @SerializedName("media_duration") var mediaDuration: Int?,
        @SerializedName("date_purchased") var datePurchased: String?,
        @SerializedName("start_date") var startDate: Long?,
        @SerializedName("end_date") var endDate: Long?,
        @SerializedName("has_access") var hasAccess: Boolean?,
        @SerializedName("src_system") var srcSystem: String?,
        @SerializedName("prices") var prices: List<Price>?,
        @SerializedName("resource_url") var resourceUrl: String?
) : Parcelable {
    // Nullable values are preceded by a presence flag (1 = present, 0 = null).
    constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
            parcel.readString(),
            parcel.readLong(),
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readLong() },
            parcel.readInt(),
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readLong() },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readLong() },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.run {
                // The list count follows the presence flag, so a prices list of two entries
                // appears in the stream as 1, 2 and then the two Price records.
                val size = parcel.readInt()
                ArrayList<Price>(size).also { prices ->
                    for (i in 0 until size) {
                        // Each Price is read by its own creator, so this relies on Price consuming
                        // exactly what its writeToParcel wrote.
                        prices.add(Price.CREATOR.createFromParcel(parcel) as Price)
                    }
                }
            },
            parcel.readString()
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A value of 42 is written as the ints 1 then 42, while null writes only 0, matching the
        // flag read in the constructor.
        accountId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // Strings need no flag because Parcel.writeString records null itself.
        parcel.writeString(company)
        parcel.writeLong(productId)
        // Booleans are stored as ints, 1 for true and 0 for false, after the presence flag.
        disableStreaming?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        disableDownloads?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        autoPlayNext?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        autoPlayDelay?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        downloadAsBundle?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(title)
        parcel.writeString(key)
        parcel.writeString(description)
        parcel.writeString(longDescription)
        parcel.writeString(shareUrl)
        createdAt?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        // mediaCount is non-null, so it is written bare and read back with a plain readInt.
        parcel.writeInt(mediaCount)
        mediaDuration?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(datePurchased)
        startDate?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        endDate?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        hasAccess?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(srcSystem)
        prices?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // Flags 0 is passed to each Price regardless of the flags given here.
            it.forEach { p -> p.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
        parcel.writeString(resourceUrl)
    }

    // Returns 0 since no field needs special parcel handling such as a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Android locates the creator through the static CREATOR field that this named companion
    // object produces.
    companion object CREATOR : Parcelable.Creator<SubscriptionItems> {
        override fun createFromParcel(parcel: Parcel): SubscriptionItems {
            return SubscriptionItems(parcel)
        }

        /**
         * newArray only allocates a null-filled array of the given size for the framework to fill.
         */
        override fun newArray(size: Int): Array<SubscriptionItems?> {
            return arrayOfNulls(size)
        }
    }
}
