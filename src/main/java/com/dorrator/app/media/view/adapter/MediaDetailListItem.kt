/*
 * Media detail row: an id and ViewType with optional media, title and order.
 */
package com.dorrator.app.media.view.adapter

import com.dorrator.sdk.media.entity.Media

data class MediaDetailListItem(
    val id: Long,
    val type: ViewType,
    var media: Media? = null,
    val title: String? = null,
    val order: Int? = null
)
