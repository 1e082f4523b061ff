/*
 * Item kinds, each with the lowercase string written into favorite rows and event resourceType.
 */
package com.dorrator.sdk.favorites.entity

enum class ItemType(val value: String) {
    MEDIA("media"),
    PRODUCT("product")
}
