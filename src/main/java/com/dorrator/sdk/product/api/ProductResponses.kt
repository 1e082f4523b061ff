/*
 * Gson shapes for product API responses: a page of products with its page info, or one product
 * wrapped under product.
 */
package com.dorrator.sdk.product.api

import com.dorrator.sdk.base.entity.PageInfo
import com.dorrator.sdk.product.entity.Product
import com.google.gson.annotations.SerializedName

data class ProductListResponse(
    @SerializedName("page_info") var pageInfo: PageInfo?,
    @SerializedName("items") var items: List<Product>?
)

data class ProductItemResponse(
    @SerializedName("product") var product: Product?
)
