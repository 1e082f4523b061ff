package com.dorrator.app.media.view.adapter

import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.LoadRequestBuilder
import com.dorrator.app.databinding.ViewListCardMediaRelatedItemBinding
import com.dorrator.sdk.media.entity.Media

/** A related-media card; the one marked playing shows "now playing" in place of its description. */
class RelatedMediaItemViewHolder(
    val binding: ViewListCardMediaRelatedItemBinding,
    val onItemSelected: (Media) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun setMedia(media: Media, isPlaying: Boolean, ratingsEnabled: Boolean) {
        binding.media = media
        binding.isPlaying = isPlaying
        binding.ratingsEnabled = ratingsEnabled
        val context = binding.cardImage.context
        Coil.imageLoader(context).execute(LoadRequestBuilder(context).data(media.coverArt?.original).target(binding.cardImage).build())
        binding.cardView.setOnClickListener { onItemSelected(media) }
    }
}
