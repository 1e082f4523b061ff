/*
 * Adapter for the home screen list: an optional filter header row followed by one carousel per
 * ListRowSection. Sections are kept unique by type and sorted by the enum order. Offline mode
 * drops the header, which moves every section up by one position.
 */
package com.dorrator.app.home.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.databinding.ViewHomeFilterBinding
import com.dorrator.app.home.view.adapter.viewholder.CarouselViewHolder
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.product.entity.Product

/** The filter header (hidden offline) followed by one carousel per section type, ordered by type. */
class HomeAdapter(
    private val context: Context,
    private val onFilterSelected: () -> Unit,
    private val onMediaSelected: (Media) -> Unit,
    private val onProductSelected: (Product) -> Unit,
    private val onPlaylistSelected: (Playlist) -> Unit,
    private val onMoreSelected: (ListRowSection) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val sections = mutableListOf<ListRowSection>()
    private var offline = false
    /**
     * Number of header rows before the sections, 1 online and 0 offline. Item count, view type and
     * section index all depend on it.
     */
    private val headerCount get() = if (offline) 0 else 1

    /** A section replaces the shown one of the same type. */
    fun addSection(section: ListRowSection) {
        sections.removeAll { it.type == section.type }
        sections.add(section)
        // For example, adding POPULAR_MEDIA and then FAVORITES still leaves FAVORITES first.
        sections.sortBy { it.type.ordinal }
        notifyDataSetChanged()
    }

    fun setOffline(offline: Boolean) {
        // Skips the full refresh when the mode has not changed.
        if (this.offline == offline) return
        this.offline = offline
        notifyDataSetChanged()
    }

    override fun getItemCount() = sections.size + headerCount

    override fun getItemViewType(position: Int) = if (position < headerCount) HEADER else SECTION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == HEADER) {
            val binding = ViewHomeFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            object : RecyclerView.ViewHolder(binding.root) {}
        } else {
            CarouselViewHolder.new(context, onMediaSelected, onProductSelected, onPlaylistSelected, onMoreSelected)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With the header shown, position 3 binds sections[2]; offline, it binds sections[3].
        if (holder is CarouselViewHolder) holder.setData(sections[position - headerCount])
        else holder.itemView.setOnClickListener { onFilterSelected() }
    }

    private companion object {
        const val HEADER = 0
        const val SECTION = 1
    }
}
