/*
 * Loads filter groups from the network with a Room fallback, fetches media for chosen filters
 * straight from the network, and holds the current selection in memory.
 */
package com.dorrator.sdk.filters.repository

import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.filters.api.FilterApi
import com.dorrator.sdk.filters.db.FilterDao
import com.dorrator.sdk.filters.entity.Filter
import com.dorrator.sdk.filters.entity.FilterGroup
import com.dorrator.sdk.media.entity.Media
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FilterRepository(private val filterDao: FilterDao) : KoinComponent {
    override fun getKoin(): Koin = IVSDK.getKoin()

    private val filterApi: FilterApi by inject()

    /**
     * Held only in memory and empty at start.
     */
    var selectedFilters: List<Filter> = listOf()

    suspend fun getFilterGroups(): List<FilterGroup> {
        runCatching { filterApi.getFilters().body()?.items }.getOrNull()?.let { filterDao.insertAll(it) }
        return filterDao.getFilterGroups()
    }

    /**
     * Ids are joined with commas, so filters 3 and 8 give 3,8. Only the first page of up to 100 is
     * returned, a null body yields an empty list, and request errors propagate, unlike in
     * getFilterGroups.
     */
    suspend fun getFilteredMedia(filters: List<Filter>): List<Media> =
        filterApi.getFilteredMedia(filters.joinToString(",") { it.id.toString() }).body()?.items ?: listOf()
}
