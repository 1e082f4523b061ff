package com.dorrator.app.home.view.adapter.viewholder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.ImageLoader
import coil.request.LoadRequestBuilder

import com.dorrator.app.databinding.ViewListCardMediaBinding
import com.dorrator.sdk.media.entity.Media

class HomeSectionMediaItemViewHolder(
    val binding: ViewListCardMediaBinding,
    val onItemSelected: (Media) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun setMedia(media: Media) {
        binding.media = media
        // Documents hide the description icon and the viewed progress. The layout binding sets the
        // progress's visibility again on every bind, and the description has no icon otherwise.
        if (media.isDocument) {
            binding.description.setCompoundDrawables(null, null, null, null)
            binding.viewedProgress.visibility = View.INVISIBLE
        }
        val coverImage = binding.coverImage
        // A missing cover art gives a null path, which is still passed to the loader.
        val path = media.coverArt?.original
        val context: Context = coverImage.context
        val loader: ImageLoader = Coil.imageLoader(context)
        loader.execute(LoadRequestBuilder(context).data(path).target(coverImage).build())

        binding.cardView.setOnClickListener {
            onItemSelected(media)
        }
    }

    fun setRatingsEnabled(enabled: Boolean) {
        binding.ratingsEnabled = enabled
    }
}
