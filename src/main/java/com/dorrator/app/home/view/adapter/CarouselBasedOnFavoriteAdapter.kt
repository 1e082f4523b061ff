/*
 * Shows favorites as a row of cards, each drawn as a media card or a product card. setFavorites
 * swaps in the favorites, which fix the rows and their order, along with the media and product
 * lists that serve only as lookup pools, then redraws every row. getItemViewType picks the card
 * kind from each favorite, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * finds the entity by id and fills the card.
 */
package com.dorrator.app.home.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorrator.app.databinding.ViewListCardMediaBinding
import com.dorrator.app.databinding.ViewListCardProductBinding
import com.dorrator.app.home.view.adapter.viewholder.HomeSectionMediaItemViewHolder
import com.dorrator.app.home.view.adapter.viewholder.HomeSectionProductItemViewHolder
import com.dorrator.app.utils.EmptyRowHolder
import com.dorrator.sdk.favorites.entity.Favorite
import com.dorrator.sdk.favorites.entity.ItemType
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product

class CarouselBasedOnFavoriteAdapter(
    private val onMediaSelected: ((Media) -> Unit)? = null,
    private val onProductSelected: ((Product) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read on each media bind, so a change shows only once rows are bound again, for example after
     * setFavorites.
     */
    var ratingsEnabled: Boolean = false

    private var favorites: List<Favorite> = listOf()
    private var media: List<Media> = listOf()
    private var products: List<Product> = listOf()

    /**
     * All three lists are replaced together because a row binds by its position in favorites and
     * then looks up its entity in media or products.
     */
    fun setFavorites(favorites: List<Favorite>, media: List<Media>, products: List<Product>) {
        this.favorites = favorites
        this.media = media
        this.products = products
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The item type is compared case-insensitively, so "Product" or "PRODUCT" gives a product
        // card, while a null or any other type gives a media card.
        return when (favorites[position].itemType?.lowercase()) {
            ItemType.PRODUCT.value.lowercase() -> {
                HomeItemType.PRODUCT.value
            }
            else -> {
                HomeItemType.MEDIA.value
            }
        }
    }

    override fun getItemCount(): Int {
        return favorites.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HomeItemType.MEDIA.value) {
            val binding = ViewListCardMediaBinding.inflate(inflater, parent, false)
            // The media callback must be passed whenever any favorite is not a product, and the
            // product callback whenever any favorite is one, since !! throws on null.
            HomeSectionMediaItemViewHolder(binding, onMediaSelected!!)
        } else if (viewType == HomeItemType.PRODUCT.value) {
            val binding = ViewListCardProductBinding.inflate(inflater, parent, false)
            HomeSectionProductItemViewHolder(binding, onProductSelected!!)
        } else {
            EmptyRowHolder.new(parent.context)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeSectionMediaItemViewHolder) {
            val resourceId = favorites[position].resourceId
            // Only the first media with this resourceId is used.
            val media = media.firstOrNull { it.resourceId == resourceId }
            // With no match the card is hidden, so a recycled holder shows and opens nothing it
            // showed before.
            holder.itemView.visibility = if (media == null) View.INVISIBLE else View.VISIBLE
            media?.let { holder.setMedia(it) }
            holder.setRatingsEnabled(this.ratingsEnabled)
        } else if (holder is HomeSectionProductItemViewHolder) {
            // Products are matched by productId, not resourceId, and product cards get no ratings
            // flag.
            val productId = favorites[position].productId
            val product = products.firstOrNull { it.productId == productId }
            holder.itemView.visibility = if (product == null) View.INVISIBLE else View.VISIBLE
            product?.let { holder.setProduct(it) }
        }
    }
}
