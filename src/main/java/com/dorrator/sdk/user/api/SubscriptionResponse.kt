/*
 * Holds one page of items from the store subscription check, plus its PageInfo. It is Parcelable
 * for passing between Android components, and items may be null.
 */
package com.dorrator.sdk.user.api

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.base.entity.PageInfo
import com.dorrator.sdk.user.repository.SubscriptionItems

import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionResponse(
    @SerializedName("page_info")
    var pageInfo: PageInfo,
    @SerializedName("items")
    var items: ArrayList<SubscriptionItems>?
): Parcelable
