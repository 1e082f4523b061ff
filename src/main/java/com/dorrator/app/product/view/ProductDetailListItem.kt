/*
 * One row of the product detail list: its row kind plus the product or the media it shows.
 */
package com.dorrator.app.product.view

import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product

data class ProductDetailListItem(val type: ViewType, val product: Product? = null, val media: Media? = null)
