/*
 * Feature flag record. It is a Room row in featureFlagsTable, is read from JSON through its Gson
 * names, and passes between Android components as a Parcelable. Writing and reading a parcel must
 * keep the same order: id marker, name, active.
 */
package com.dorrator.sdk.featureflags.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.base.ICategorizable

@Entity(tableName = "featureFlagsTable")
data class FeatureFlag(
    @PrimaryKey @SerializedName("id") var id: Int?,
    @SerializedName("name") var name: String,
    @SerializedName("active") var active: Boolean
) : Parcelable, ICategorizable {

    companion object CREATOR : Parcelable.Creator<FeatureFlag> {
        override fun createFromParcel(source: Parcel): FeatureFlag {
            // A leading flag tells whether an id follows
            val id = if (source.readInt() != 0) source.readInt() else null
            // A null name here throws, so every written flag must carry a name.
            val name = source.readString()!!
            val active = source.readInt() != 0
            return FeatureFlag(id, name, active)
        }

        override fun newArray(size: Int): Array<FeatureFlag?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present id goes out as 1 then the id, so id 7 gives 1, 7. An absent id is a single 0,
        // which the reader turns back into null.
        val idValue = if (id != null) {
            parcel.writeInt(1)
            id
        } else 0

        parcel.writeInt(idValue!!)
        parcel.writeString(name)
        parcel.writeInt((if (active) 1 else 0))
    }
}
