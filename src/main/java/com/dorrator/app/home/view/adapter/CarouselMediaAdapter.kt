/*
 * Shows a list of media as cards. Assigning media redraws all rows, and each row binds the media
 * at its position after applying the ratings flag. Row ids come from each media's resourceId.
 */
package com.dorrator.app.home.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorrator.app.databinding.ViewListCardMediaBinding
import com.dorrator.app.home.view.adapter.viewholder.HomeSectionMediaItemViewHolder
import com.dorrator.sdk.media.entity.Media

class CarouselMediaAdapter(
    private val onItemSelected: (Media) -> Unit
) : RecyclerView.Adapter<HomeSectionMediaItemViewHolder>() {

    var ratingsEnabled: Boolean = false

    var media: List<Media> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        // With stable ids, each resourceId in the list should be distinct, because two media with
        // the same id count as one item.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return if (media.isNullOrEmpty()) 0 else media[position].resourceId.toLong()
    }

    override fun getItemCount(): Int {
        return media.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeSectionMediaItemViewHolder {
        val binding = ViewListCardMediaBinding.inflate(LayoutInflater.from(parent.context))
        return HomeSectionMediaItemViewHolder(binding, onItemSelected)
    }

    override fun onBindViewHolder(holder: HomeSectionMediaItemViewHolder, position: Int) {
        // ratingsEnabled is read only here, so a change reaches only rows bound afterwards.
        holder.setRatingsEnabled(this.ratingsEnabled)
        holder.setMedia(media[position])
    }
}
