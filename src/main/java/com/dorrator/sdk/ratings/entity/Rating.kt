/*
 * Holds rating aggregates parsed by Gson from snake_case keys: the average, the count, the user's
 * own rating and its id. It is Parcelable so it can pass between Android components. writeToParcel
 * and the parcel constructor must keep the same field order. Each nullable field goes out as a 0/1
 * presence flag, followed by its value only when the flag is 1.
 */
package com.dorrator.sdk.ratings.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Rating (
    @SerializedName("rating_avg")
    var ratingAverage: Double?,

    @SerializedName("rating_count")
    var ratingCount: Double?,

    @SerializedName("rating_user_rating")
    var ratingUserRating: Double?,

    @SerializedName("user_rating_id")
    var userRatingId: Int?
) : Parcelable {
    /**
     * Reads fields in the order they were written. For example, a null average and a count of 5.0
     * arrive as 0, then 1 and 5.0. The first flag skips the double read, and the second reads 5.0.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ratingAverage != null) {
            parcel.writeInt(1)
            parcel.writeDouble(ratingAverage!!)
        } else {
            parcel.writeInt(0)
        }

        if (ratingCount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(ratingCount!!)
        } else {
            parcel.writeInt(0)
        }

        if (ratingUserRating != null) {
            parcel.writeInt(1)
            parcel.writeDouble(ratingUserRating!!)
        } else {
            parcel.writeInt(0)
        }

        if (userRatingId != null) {
            parcel.writeInt(1)
            parcel.writeInt(userRatingId!!)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * The companion must be named CREATOR so that Android can find it and rebuild a Rating from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<Rating> {
        override fun createFromParcel(parcel: Parcel): Rating {
            return Rating(parcel)
        }

        override fun newArray(size: Int): Array<Rating?> {
            return arrayOfNulls(size)
        }
    }
}
