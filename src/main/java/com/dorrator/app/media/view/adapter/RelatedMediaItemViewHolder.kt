/*
 * Holder for a related-media card that sets the layout's binding variables and loads the cover
 * with Coil. It picks a rated or unrated star from the user's rating and reports taps to the
 * callback.
 */
package com.dorrator.app.media.view.adapter

import androidx.recyclerview.widget.RecyclerView
import coil.api.load
import com.dorrator.app.R
import com.dorrator.app.databinding.ViewListCardMediaRelatedItemBinding
import com.dorrator.sdk.media.entity.Media

class RelatedMediaItemViewHolder(
    val binding: ViewListCardMediaRelatedItemBinding,
    private val onItemSelected: (Media) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun setMedia(media: Media, isPlaying: Boolean, ratingsEnabled: Boolean) {
        binding.media = media
        binding.isPlaying = isPlaying
        binding.ratingsEnabled = ratingsEnabled
        binding.isDownload = false
        binding.cardImage.load(media.imageUrl)
        binding.ratingStar.setBackgroundResource(
            if (media.rating?.ratingUserRating != null) R.drawable.ic_rated_star else R.drawable.ic_unrated_star
        )
        binding.root.setOnClickListener { onItemSelected(media) }
        // Applies the variables at once, so a recycled card does not show the previous media until
        // the next frame.
        binding.executePendingBindings()
    }
}
