/*
 * Backs the search results list. The screen hands it the whole section list, and each section is
 * drawn by a shared carousel holder. That holder forwards taps on media, products, playlists and
 * "more" to the four callbacks given at construction. Until sections are first set, the list has
 * no rows at all.
 */
package com.dorrator.app.search

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.R
import com.dorrator.app.home.view.adapter.ListRowSection
import com.dorrator.app.home.view.adapter.viewholder.CarouselViewHolder
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.product.entity.Product

/** One carousel row per section; once sections are set and none has items, one row with the empty message. */
class SearchAdapter(
    private val onMediaSelected: (Media) -> Unit,
    private val onProductSelected: (Product) -> Unit,
    private val onPlaylistSelected: (Playlist) -> Unit,
    private val onMoreSelected: (ListRowSection) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var sections: List<ListRowSection>? = null

    fun setSections(sections: List<ListRowSection>) {
        this.sections = sections
        // The whole list is replaced, and rows can switch between message and carousel, so every
        // row is redrawn.
        notifyDataSetChanged()
    }

    /**
     * Null gives 0 rows, an empty list gives 1 row for the message, and three sections give 3
     * rows.
     */
    override fun getItemCount(): Int = sections?.size?.coerceAtLeast(1) ?: 0

    /**
     * Decided by the whole list, not the position, so an empty list's single row is the message
     * and a non-empty list uses only carousel rows.
     */
    override fun getItemViewType(position: Int): Int = if (sections.isNullOrEmpty()) EMPTY else SECTION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == EMPTY) {
            // The message view is built in code with a fixed id, text and padding, so no layout is
            // inflated for it.
            val message = TextView(parent.context).apply {
                id = R.id.search_empty_message
                setText(R.string.text_no_search_results)
                val padding = resources.getDimensionPixelSize(R.dimen.search_empty_padding)
                setPadding(padding, padding, padding, padding)
            }
            object : RecyclerView.ViewHolder(message) {}
        } else {
            CarouselViewHolder.new(parent.context, onMediaSelected, onProductSelected, onPlaylistSelected, onMoreSelected)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only carousel holders take data, because the message row's text is fixed when it is
        // created. The assertion holds because rows exist only after setSections has run.
        if (holder is CarouselViewHolder) holder.setData(sections!![position])
    }

    private companion object {
        const val SECTION = 0
        const val EMPTY = 1
    }
}
