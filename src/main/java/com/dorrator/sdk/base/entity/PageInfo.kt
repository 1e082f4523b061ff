/*
 * Paging metadata from a list response: page number, page size and total count. It is Parcelable
 * so it can travel in Android bundles, and every field may be null.
 */
package com.dorrator.sdk.base.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PageInfo(
    @SerializedName("page_number") var pageNumber: Int?,
    @SerializedName("per_page") var perPage: Int?,
    @SerializedName("total_count") var totalCount: Int?
) : Parcelable
