/*
 * Row kinds of the product detail list, looked up by value; a value matching no kind gives null.
 */
package com.dorrator.app.product.view

enum class ViewType(val value: Int) {
    PRODUCT_DETAIL(0),
    PRODUCT_MEDIA_ITEM(1);

    companion object {
        fun getViewType(value: Int): ViewType? = values().firstOrNull { it.value == value }
    }
}
