/*
 * Data model for home rows, where each ListRowSection carries a ViewHolderViewType that both
 * identifies it and orders it. Subclasses hold the media, products, playlists or favorites a
 * carousel shows. shouldDisplay is true in the base and, in each subclass, only when its list is
 * non-empty.
 */
package com.dorrator.app.home.view.adapter

import com.dorrator.sdk.favorites.entity.Favorite
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.product.entity.Product

/** Home rows appear in the order of this enum. */
enum class ViewHolderViewType {
    FAVORITES, RECENTLY_VIEWED, BASED_ON_FAVORITES, FEATURED_PRODUCTS, FEATURED_MEDIA, POPULAR_PRODUCTS, POPULAR_MEDIA,
    RECENTLY_ADDED_PRODUCTS, RECENTLY_ADDED_MEDIA, MY_CONTENT, OFFLINE_MEDIA, PLAYLISTS, MATCHING_MEDIA,
    MATCHING_PLAYLISTS, MATCHING_PRODUCTS, REGISTERED_LIVE_STREAMS
}

enum class HomeItemType(val value: Int) { MEDIA(0), PRODUCT(1) }

/**
 * type is fixed at construction from the subclass's viewType, so reassigning viewType later leaves
 * type unchanged.
 */
open class ListRowSection(val type: ViewHolderViewType) {
    open fun shouldDisplay(): Boolean = true
}

data class ListRowSectionMedia(var media: List<Media>, var viewType: ViewHolderViewType) : ListRowSection(viewType) {
    override fun shouldDisplay() = media.isNotEmpty()
}

data class ListRowSectionProduct(var products: List<Product>, var viewType: ViewHolderViewType) : ListRowSection(viewType) {
    override fun shouldDisplay() = products.isNotEmpty()
}

data class ListRowSectionPlaylist(var playlists: List<Playlist>, var viewType: ViewHolderViewType) : ListRowSection(viewType) {
    override fun shouldDisplay() = playlists.isNotEmpty()
}

data class ListRowSectionFavorite(
    var favorites: List<Favorite>,
    var media: List<Media>,
    var products: List<Product>,
    var viewType: ViewHolderViewType
) : ListRowSection(viewType) {
    /**
     * Only the favorite records count, so a section with records but no resolved media or products
     * still displays.
     */
    override fun shouldDisplay() = favorites.isNotEmpty()
}
