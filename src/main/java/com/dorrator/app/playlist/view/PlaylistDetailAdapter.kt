/*
 * Builds the rows of one playlist: position 0 is a header card, and each later position is a media
 * card filled by bindMedia. A row past 0 maps to media index position minus one. The play callback
 * gets the playlist with that media index, or 0 when play all is tapped on the header.
 */
package com.dorrator.app.playlist.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.databinding.ViewListCardDetailPlaylistBinding
import com.dorrator.app.databinding.ViewListCardVerticalMediaBinding
import com.dorrator.app.offline.view.bindMedia
import com.dorrator.sdk.playlist.Playlist

/** The playlist's header with "play all", then its media; a tap plays the playlist from that item. */
class PlaylistDetailAdapter(private val onPlay: (Playlist, Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Setting it redraws all rows; until it is set the list stays empty.
     */
    var playlist: Playlist? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * A null playlist, null items or null media all give an empty list.
     */
    private val media get() = playlist?.items?.media.orEmpty()

    /**
     * One header plus the media, so 3 media give 4 rows, and a loaded playlist with no media still
     * shows its header.
     */
    override fun getItemCount() = if (playlist == null) 0 else media.size + 1

    /**
     * 0 is the header type and 1 the media card type, matched again in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = if (viewType == 0) ViewListCardDetailPlaylistBinding.inflate(inflater, parent, false)
        else ViewListCardVerticalMediaBinding.inflate(inflater, parent, false)
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows are left unchanged while no playlist is set.
        val playlist = playlist ?: return
        when (val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)) {
            is ViewListCardDetailPlaylistBinding -> {
                binding.title.text = playlist.title
                binding.description.text = playlist.description
                // Play all is disabled for an empty playlist, where there is no media at index 0.
                binding.playAll.isEnabled = media.isNotEmpty()
                binding.playAll.setOnClickListener { onPlay(playlist, 0) }
            }
            is ViewListCardVerticalMediaBinding -> {
                // Row 1 shows media 0, row 2 shows media 1, and so on.
                bindMedia(binding, media[position - 1], null)
                binding.root.setOnClickListener { onPlay(playlist, position - 1) }
            }
        }
    }
}
