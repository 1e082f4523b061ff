/*
 * Serves categories network-then-cache: each read tries the API, stores any result in Room, and
 * then returns whatever Room holds. Callers therefore still get the last saved rows when the
 * request fails.
 */
package com.dorrator.sdk.category.repository

import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.category.api.CategoryApi
import com.dorrator.sdk.category.db.CategoryDao
import com.dorrator.sdk.category.entity.Category
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CategoryRepository(private val categoryDao: CategoryDao) : KoinComponent {
    /**
     * Dependencies are resolved from the SDK's own Koin instance rather than the global one.
     */
    override fun getKoin(): Koin = IVSDK.getKoin()

    private val categoryApi: CategoryApi by inject()

    suspend fun getCategories(): List<Category> {
        // runCatching turns a thrown request error into null, so a failure or a null body skips
        // the insert and the cached rows are returned unchanged.
        runCatching { categoryApi.getCategories().body()?.items }.getOrNull()?.let { categoryDao.insertAll(it) }
        return categoryDao.getCategories()
    }

    suspend fun getCategoryById(id: Long): Category? {
        runCatching { categoryApi.getCategory(id).body()?.category }.getOrNull()?.let { categoryDao.insert(it) }
        return categoryDao.getCategoryById(id)
    }
}
