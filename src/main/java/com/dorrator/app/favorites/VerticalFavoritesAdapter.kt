/*
 * Vertical list adapter that shows favorite media and products in the order of the favorite
 * records. setFavorites resolves each record to its media or product and refreshes the whole list.
 * View type 0 inflates a media card and type 1 a product card, and binding reads the data binding
 * from the recycled view to pick the fill and click callback.
 */
package com.dorrator.app.favorites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import coil.api.load
import com.dorrator.app.databinding.ViewListCardVerticalMediaBinding
import com.dorrator.app.databinding.ViewListCardVerticalProductBinding
import com.dorrator.app.offline.view.bindMedia
import com.dorrator.sdk.favorites.entity.Favorite
import com.dorrator.sdk.favorites.entity.ItemType
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product

class VerticalFavoritesAdapter(
    private val onMediaSelected: (Media) -> Unit,
    private val onProductSelected: (Product) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<Any> = listOf()

    fun setFavorites(favorites: List<Favorite>, media: List<Media>, products: List<Product>) {
        // A record whose item type equals the PRODUCT value, ignoring case, is matched by product
        // id, and any other by resource id. Records with no match are dropped, so items can be
        // shorter than favorites.
        items = favorites.mapNotNull { f ->
            if (f.itemType.equals(ItemType.PRODUCT.value, true)) products.find { it.productId == f.productId }
            else media.find { it.resourceId == f.resourceId }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Anything that is not a Media counts as a product, which covers the two kinds setFavorites
     * can add.
     */
    override fun getItemViewType(position: Int) = if (items[position] is Media) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = if (viewType == 0) ViewListCardVerticalMediaBinding.inflate(inflater, parent, false)
        else ViewListCardVerticalProductBinding.inflate(inflater, parent, false)
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The binding is recovered from the item view rather than kept on the holder. A view whose
        // binding is neither card type is left unbound.
        when (val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)) {
            is ViewListCardVerticalMediaBinding -> (items[position] as Media).let { media ->
                bindMedia(binding, media, null)
                binding.root.setOnClickListener { onMediaSelected(media) }
            }
            is ViewListCardVerticalProductBinding -> (items[position] as Product).let { product ->
                binding.coverImage.load(product.images?.bannerImage?.thumbnail)
                binding.title.text = product.title
                binding.description.text = product.description
                binding.root.setOnClickListener { onProductSelected(product) }
            }
        }
    }
}
