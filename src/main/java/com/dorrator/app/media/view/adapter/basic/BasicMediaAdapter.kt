/*
 * Shows media as cards, each held by a HomeSectionMediaItemViewHolder that reports taps through
 * the callback given at construction. The media list and the ratings flag are each replaced as a
 * whole, and every change redraws all rows, so the ratings setting applies to every card at once.
 */
package com.dorrator.app.media.view.adapter.basic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.databinding.ViewListCardMediaBinding
import com.dorrator.app.home.view.adapter.viewholder.HomeSectionMediaItemViewHolder
import com.dorrator.sdk.media.entity.Media

/** A vertical list of media cards. */
class BasicMediaAdapter(private val onItemSelected: (Media) -> Unit) : RecyclerView.Adapter<HomeSectionMediaItemViewHolder>() {

    private var media: List<Media> = listOf()
    private var ratingsEnabled = false

    fun setMedia(media: List<Media>) {
        this.media = media
        notifyDataSetChanged()
    }

    fun setRatingsEnabled(enabled: Boolean) {
        ratingsEnabled = enabled
        notifyDataSetChanged()
    }

    override fun getItemCount() = media.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HomeSectionMediaItemViewHolder(
        ViewListCardMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false), onItemSelected)

    override fun onBindViewHolder(holder: HomeSectionMediaItemViewHolder, position: Int) {
        // The flag is pushed on every bind because a recycled holder may still carry the value
        // from an earlier bind.
        holder.setRatingsEnabled(ratingsEnabled)
        holder.setMedia(media[position])
    }
}
