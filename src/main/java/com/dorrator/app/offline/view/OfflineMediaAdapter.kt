/*
 * Lists downloaded media as vertical cards whose subtitle shows the download state, and reports a
 * tap with the whole list and the tapped position. bindMedia is shared with the playlist detail
 * list, which fills the same card layout with it.
 */
package com.dorrator.app.offline.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import coil.api.load
import com.dorrator.app.R
import com.dorrator.app.databinding.ViewListCardVerticalMediaBinding
import com.dorrator.sdk.download.DownloadStatus
import com.dorrator.sdk.media.entity.Media

/**
 * Fills a card with the cover thumbnail, the title and a subtitle. A null subtitle falls back to
 * the media's own description.
 */
fun bindMedia(binding: ViewListCardVerticalMediaBinding, media: Media, subtitle: String?) {
    binding.coverImage.load(media.coverArt?.thumbnail)
    binding.title.text = media.title
    binding.description.text = subtitle ?: media.getMediaDescription(binding.root.context)
}

/** Downloaded media with the state of each download; a tap plays the list from that item. */
class OfflineMediaAdapter(private val onSelected: (List<Media>, Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var media: List<Media> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = media.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewListCardVerticalMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder keeps no fields; onBindViewHolder recovers the binding from the item view
        // instead.
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getBinding finds the binding because the view was inflated through the generated binding
        // class, and the !! relies on that.
        val binding = DataBindingUtil.getBinding<ViewListCardVerticalMediaBinding>(holder.itemView)!!
        val download = media[position].download
        val context = holder.itemView.context
        // Downloaded and failed states get fixed labels. Any other state, including a missing
        // download record, shows a whole percent: 42.7 shows 42, and a null percent shows 0.
        bindMedia(binding, media[position], when (download?.state) {
            DownloadStatus.DOWNLOADED -> context.getString(R.string.sdk_download_downloaded)
            DownloadStatus.FAILED -> context.getString(R.string.sdk_download_failed)
            else -> context.getString(R.string.lbl_download_percent, download?.percent?.toInt() ?: 0)
        })
        // The captured position matches the current list, because the list is only ever replaced
        // whole and notifyDataSetChanged rebinds every row.
        binding.root.setOnClickListener { onSelected(media, position) }
    }
}
