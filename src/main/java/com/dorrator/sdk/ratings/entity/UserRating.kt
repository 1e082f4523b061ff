/*
 * Describes one rating a user submits: the referenced item's id and type, a score and optional
 * text. RatingsApi sends it as the request body, and it is Parcelable so it can pass between
 * components. writeToParcel and the parcel constructor must read and write the fields in the same
 * order.
 */
package com.dorrator.sdk.ratings.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserRating (
    @SerializedName("reference_id")
    var referenceId: Long?,

    @SerializedName("reference_type")
    var referenceType: String?,

    @SerializedName("rating")
    var rating: Int?,

    @SerializedName("text")
    var text: String?
) : Parcelable {
    /**
     * The strings need no presence flag because writeString and readString carry null themselves.
     * Only the Long id and the Int score use the 0/1 flag, so a null score reads as a 0 followed
     * by no value.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (referenceId != null) {
            parcel.writeInt(1)
            parcel.writeLong(referenceId!!)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(referenceType)

        if (rating != null) {
            parcel.writeInt(1)
            parcel.writeInt(rating!!)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<UserRating> {
        override fun createFromParcel(parcel: Parcel): UserRating {
            return UserRating(parcel)
        }

        override fun newArray(size: Int): Array<UserRating?> {
            return arrayOfNulls(size)
        }
    }
}
