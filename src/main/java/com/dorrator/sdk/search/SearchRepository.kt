/*
 * Returns the server's search result whenever the call gives a body. A thrown call or a null body
 * falls back to the three local FTS searches.
 */
package com.dorrator.sdk.search

class SearchRepository(private val searchApi: SearchApi, private val searchDao: SearchDao) {

    suspend fun search(searchText: String): SearchResult =
        runCatching { searchApi.search(searchText).body() }.getOrNull() ?: SearchResult(
            searchDao.findMediaMatchingSearch(searchText),
            searchDao.findProductsMatchingSearch(searchText),
            searchDao.findPlaylistsMatchingSearch(searchText)
        )
}
