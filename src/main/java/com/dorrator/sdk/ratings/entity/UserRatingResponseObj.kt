/*
 * Carries one user rating returned by the server, with its JSON field names bound through Gson
 * annotations, and lets it travel between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order. Each nullable number is
 * preceded by an int flag, 0 for null and 1 for a value.
 */
package com.dorrator.sdk.ratings.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserRatingResponseObj(

        @SerializedName("id")
        var id: Long?,
        @SerializedName("user_id")
        var user_id: String?,
        @SerializedName("reference_id")
        var referenceId: Int?,
        @SerializedName("reference_type")
        var referenceType: String?,
        @SerializedName("rating")
        var rating: Int?,
        @SerializedName("text")
        var text: String?,
        @SerializedName("created_at")
        var created_at: String?,
        @SerializedName("updated_at")
        var updated_at: String?

) : Parcelable {

    /**
     * A null id is written as the single int 0, while an id of 5 is written as int 1 followed by
     * long 5, so the reader knows whether a long follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        parcel.writeString(user_id)
        if (referenceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(referenceId!!)
        }

        parcel.writeString(referenceType)
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rating!!)
        }
        parcel.writeString(text)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserRatingResponseObj> {
        /**
         * Reads fields back in exactly the write order, so reordering or adding a field on only
         * one side shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): UserRatingResponseObj {
            return UserRatingResponseObj(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserRatingResponseObj?> {
            return arrayOfNulls(size)
        }
    }
}
