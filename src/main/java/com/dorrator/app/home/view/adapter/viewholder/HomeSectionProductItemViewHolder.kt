/*
 * Holder for a home carousel product card: setProduct writes the title and loads the original
 * banner image with Coil, which is null when images or banner is absent. It also wires a tap to
 * the callback with that product.
 */
package com.dorrator.app.home.view.adapter.viewholder

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.api.load
import com.dorrator.app.R
import com.dorrator.app.databinding.ViewListCardProductBinding
import com.dorrator.sdk.product.entity.Product

class HomeSectionProductItemViewHolder(
    val binding: ViewListCardProductBinding,
    val onItemSelected: (Product) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun setProduct(product: Product) {
        itemView.findViewById<TextView>(R.id.title).text = product.title
        itemView.findViewById<ImageView>(R.id.cover_image).load(product.images?.bannerImage?.original)
        itemView.setOnClickListener { onItemSelected(product) }
    }
}
