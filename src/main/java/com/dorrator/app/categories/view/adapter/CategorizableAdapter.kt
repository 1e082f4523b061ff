/*
 * Shows a category's mixed items as product or media cards. The view type comes from each item's
 * runtime class, encoded as an enum ordinal that onCreateViewHolder decodes; any other item
 * becomes an empty row. A tap calls back with the type and the tapped media or product, with the
 * other argument null. Both setters redraw the whole list.
 */
package com.dorrator.app.categories.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.databinding.ViewListCardMediaBinding
import com.dorrator.app.databinding.ViewListCardProductBinding
import com.dorrator.app.home.view.adapter.viewholder.HomeSectionMediaItemViewHolder
import com.dorrator.app.home.view.adapter.viewholder.HomeSectionProductItemViewHolder
import com.dorrator.app.utils.EmptyRowHolder
import com.dorrator.sdk.base.ICategorizable
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product

/**
 * Ordinals serve as RecyclerView view type codes and are read back by onCreateViewHolder.
 */
enum class CategorizableType { PRODUCT, MEDIA, OTHER }

/** A category's products and media as cards. */
class CategorizableAdapter(
    private val onItemClick: (CategorizableType, Media?, Product?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<ICategorizable> = listOf()
    private var ratingsEnabled = false

    fun setRatingsEnabled(enabled: Boolean) {
        ratingsEnabled = enabled
        // Redraws every row because the flag applies to all media cards.
        notifyDataSetChanged()
    }

    fun setCategorizables(items: List<ICategorizable>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Product is tested first, so an item that is both a Product and a Media shows as a product.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is Product -> CategorizableType.PRODUCT.ordinal
        is Media -> CategorizableType.MEDIA.ordinal
        else -> CategorizableType.OTHER.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            CategorizableType.PRODUCT.ordinal -> HomeSectionProductItemViewHolder(
                ViewListCardProductBinding.inflate(inflater, parent, false)) { onItemClick(CategorizableType.PRODUCT, null, it) }
            CategorizableType.MEDIA.ordinal -> HomeSectionMediaItemViewHolder(
                ViewListCardMediaBinding.inflate(inflater, parent, false)) { onItemClick(CategorizableType.MEDIA, it, null) }
            else -> EmptyRowHolder.new(parent.context)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because the view type came from the same item's class; empty rows have
        // nothing to bind.
        when (holder) {
            is HomeSectionProductItemViewHolder -> holder.setProduct(items[position] as Product)
            is HomeSectionMediaItemViewHolder -> {
                holder.setRatingsEnabled(ratingsEnabled)
                holder.setMedia(items[position] as Media)
            }
        }
    }
}
