/*
 * Turns a search query into carousel rows. Each query makes one repository call, whose grouped
 * results are filtered down to the non-empty kinds and wrapped as section rows tagged with
 * matching view types. The rows are then delivered through LiveData.
 */
package com.dorrator.app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dorrator.app.base.BaseViewModel
import com.dorrator.app.home.view.adapter.ListRowSection
import com.dorrator.app.home.view.adapter.ListRowSectionMedia
import com.dorrator.app.home.view.adapter.ListRowSectionPlaylist
import com.dorrator.app.home.view.adapter.ListRowSectionProduct
import com.dorrator.app.home.view.adapter.ViewHolderViewType
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.media.repository.MediaRepository
import com.dorrator.sdk.product.repository.ProductRepository
import com.dorrator.sdk.search.SearchRepository

/** Only the search repository is asked; the media and product repositories come with the module's arguments. */
class SearchViewModel(
    private val searchRepository: SearchRepository,
    mediaRepository: MediaRepository,
    productRepository: ProductRepository
) : BaseViewModel() {

    /** One row per kind of result that has any match: media, products, playlists. */
    fun getSearchResults(query: String): LiveData<List<ListRowSection>> = liveData(IVSDKErrorHandler) {
        // The block runs once the LiveData gains an active observer, with the SDK error handler in
        // its context, so a failed search emits nothing.
        val result = searchRepository.search(query)
        // Null and empty groups both drop out, in the fixed order media, products, playlists. A
        // search with no matches therefore emits an empty list, which the search adapter shows as
        // its single message row.
        emit(listOfNotNull(
            result.media?.takeIf { it.isNotEmpty() }?.let { ListRowSectionMedia(it, ViewHolderViewType.MATCHING_MEDIA) },
            result.products?.takeIf { it.isNotEmpty() }?.let { ListRowSectionProduct(it, ViewHolderViewType.MATCHING_PRODUCTS) },
            result.playlists?.takeIf { it.isNotEmpty() }?.let { ListRowSectionPlaylist(it, ViewHolderViewType.MATCHING_PLAYLISTS) }
        ))
    }
}
