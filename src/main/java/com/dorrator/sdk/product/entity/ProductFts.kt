/*
 * Room FTS4 index mirroring product title and description by productId, joined by SearchDao.
 */
package com.dorrator.sdk.product.entity

import androidx.room.Entity
import androidx.room.Fts4

@Fts4(contentEntity = Product::class)
@Entity(tableName = "productFts")
data class ProductFts(val productId: Long, val title: String?, val description: String?)
