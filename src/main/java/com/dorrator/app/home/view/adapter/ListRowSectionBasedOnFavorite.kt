/*
 * Carries one favorites row's data, and its view type goes to ListRowSection.
 */
package com.dorrator.app.home.view.adapter

import com.dorrator.sdk.favorites.entity.Favorite
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product

data class ListRowSectionBasedOnFavorite(
    var favorites: List<Favorite>,
    var media: List<Media>,
    var products: List<Product>,
    var viewType: ViewHolderViewType
) : ListRowSection(viewType) {

    /**
     * True for any favorite, even one with no matching media or product.
     */
    override fun shouldDisplay(): Boolean {
        return !favorites.isEmpty()
    }
}
