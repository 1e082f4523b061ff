/*
 * Horizontal carousel adapter for playlists, where each card shows the playlist title and loads
 * its image URL with Coil. A tap passes the playlist to onItemSelected, and assigning playlists
 * swaps the list and redraws every card.
 */
package com.dorrator.app.home.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.api.load
import com.dorrator.app.R
import com.dorrator.app.databinding.ViewListCardPlaylistBinding
import com.dorrator.sdk.playlist.Playlist

class CarouselPlaylistAdapter(private val onItemSelected: (Playlist) -> Unit) :
    RecyclerView.Adapter<CarouselPlaylistAdapter.PlaylistViewHolder>() {

    /**
     * Every assignment triggers a full notifyDataSetChanged, even if the new list equals the old
     * one.
     */
    var playlists: List<Playlist> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = playlists.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlaylistViewHolder(ViewListCardPlaylistBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        val playlist = playlists[position]
        // Views are looked up by id on each bind, although the holder also keeps the binding.
        holder.itemView.findViewById<TextView>(R.id.title).text = playlist.title
        holder.itemView.findViewById<ImageView>(R.id.cover_image).load(playlist.imageUrl)
        holder.itemView.setOnClickListener { onItemSelected(playlist) }
    }

    class PlaylistViewHolder(val binding: ViewListCardPlaylistBinding) : RecyclerView.ViewHolder(binding.root)
}
