/*
 * Room entity and Gson model for a client account, keyed by id.
 */
package com.dorrator.sdk.clientaccount.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "clientAccount")
data class ClientAccount(
    @PrimaryKey @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String?,
    @SerializedName("email") var email: String?,
    @SerializedName("authentication_type") var authenticationType: String?
) {
    /**
     * Yields only the name, or an empty string when it is null, so anything that renders the
     * object as text shows the name.
     */
    override fun toString(): String = name ?: ""
}
