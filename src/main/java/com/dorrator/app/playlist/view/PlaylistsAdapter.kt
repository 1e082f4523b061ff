/*
 * Drives both the playlist list and the add-to-playlist picker. With no mediaId the rows are cards
 * that open a playlist; with a mediaId they are check boxes. Row 0 is always the add-new row, so
 * playlist rows are offset by one. The chosen set holds the checked playlist ids, and the caller
 * reads it when saving.
 */
package com.dorrator.app.playlist.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.R
import com.dorrator.app.databinding.ViewListCardVerticalPlaylistBinding
import com.dorrator.app.databinding.ViewListItemPlaylistAddNewBinding
import com.dorrator.app.databinding.ViewListItemPlaylistCheckboxBinding
import com.dorrator.sdk.playlist.Playlist

/** A "new playlist" row, then one row per playlist: a card that opens it, or a check box for [mediaId]. */
class PlaylistsAdapter(
    private val onAddNew: () -> Unit,
    private val onSelected: (Playlist) -> Unit = {},
    private val mediaId: Long? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Ids of the playlists checked right now, seeded when playlists arrive and then edited by
    // check box taps.
    val chosen = mutableSetOf<Long>()
    // Playlist ids already looked at for seeding, so each playlist can seed chosen at most once.
    private val seen = mutableSetOf<Long>()

    var playlists: List<Playlist> = listOf()
        set(value) {
            field = value
            // Only playlists not seen before and already holding mediaId get checked. For example,
            // a first list where playlist 1 holds the media and playlist 2 does not gives chosen
            // {1}; if the user then unticks 1, a later update still listing 1 with the media
            // leaves chosen empty.
            mediaId?.let { id -> value.filter { seen.add(it.id) && it.mediaIds.orEmpty().contains(id) }.forEach { chosen.add(it.id) } }
            notifyDataSetChanged()
        }

    override fun getItemCount() = playlists.size + 1

    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The row layout depends on the mode, not on the playlist, so one adapter never mixes
        // cards and check boxes.
        val binding = when {
            viewType == 0 -> ViewListItemPlaylistAddNewBinding.inflate(inflater, parent, false)
            mediaId == null -> ViewListCardVerticalPlaylistBinding.inflate(inflater, parent, false)
            else -> ViewListItemPlaylistCheckboxBinding.inflate(inflater, parent, false)
        }
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The add-new row needs only its click listener.
        if (position == 0) return holder.itemView.setOnClickListener { onAddNew() }
        val playlist = playlists[position - 1]
        when (val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)) {
            is ViewListCardVerticalPlaylistBinding -> {
                binding.title.text = playlist.title
                binding.description.text = holder.itemView.context.getString(R.string.lbl_playlist_items, playlist.mediaIds.orEmpty().size)
                binding.root.setOnClickListener { onSelected(playlist) }
            }
            is ViewListItemPlaylistCheckboxBinding -> binding.checkbox.apply {
                // The old listener is cleared before isChecked is set, so rebinding a recycled box
                // does not fire a listener for another playlist and change chosen.
                setOnCheckedChangeListener(null)
                text = playlist.title
                isChecked = playlist.id in chosen
                setOnCheckedChangeListener { _, checked -> if (checked) chosen.add(playlist.id) else chosen.remove(playlist.id) }
            }
        }
    }
}
