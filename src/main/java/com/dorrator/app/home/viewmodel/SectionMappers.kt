/*
 * Mappers that wrap a fetched list of media or products in a home row section of a fixed type. The
 * two open bases hold the type and build the section, and each subclass only chooses its type. For
 * example, PopularMediaMapper().map(list) gives ListRowSectionMedia(list, POPULAR_MEDIA).
 */
package com.dorrator.app.home.viewmodel

import com.dorrator.app.home.view.adapter.ListRowSectionMedia
import com.dorrator.app.home.view.adapter.ListRowSectionProduct
import com.dorrator.app.home.view.adapter.ViewHolderViewType
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product

open class MediaSectionMapper(private val type: ViewHolderViewType) {
    fun map(media: List<Media>) = ListRowSectionMedia(media, type)
}

open class ProductSectionMapper(private val type: ViewHolderViewType) {
    fun map(products: List<Product>) = ListRowSectionProduct(products, type)
}

class FeaturedMediaMapper : MediaSectionMapper(ViewHolderViewType.FEATURED_MEDIA)
class PopularMediaMapper : MediaSectionMapper(ViewHolderViewType.POPULAR_MEDIA)
class RecentlyAddedMediaMapper : MediaSectionMapper(ViewHolderViewType.RECENTLY_ADDED_MEDIA)
class RecentlyViewedMediaMapper : MediaSectionMapper(ViewHolderViewType.RECENTLY_VIEWED)
class FeaturedProductsMapper : ProductSectionMapper(ViewHolderViewType.FEATURED_PRODUCTS)
class PopularProductsMapper : ProductSectionMapper(ViewHolderViewType.POPULAR_PRODUCTS)
/**
 * Its type is RECENTLY_ADDED_PRODUCTS, the product counterpart of RecentlyAddedMediaMapper.
 */
class RecentProductsMapper : ProductSectionMapper(ViewHolderViewType.RECENTLY_ADDED_PRODUCTS)
