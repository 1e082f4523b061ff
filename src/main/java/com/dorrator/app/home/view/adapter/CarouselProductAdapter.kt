/*
 * Horizontal carousel adapter for products that hands each card to
 * HomeSectionProductItemViewHolder. The holder fills the card and reports taps through the
 * onItemSelected callback given when it is created. Setting products replaces the list and
 * refreshes all cards.
 */
package com.dorrator.app.home.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.databinding.ViewListCardProductBinding
import com.dorrator.app.home.view.adapter.viewholder.HomeSectionProductItemViewHolder
import com.dorrator.sdk.product.entity.Product

class CarouselProductAdapter(private val onItemSelected: (Product) -> Unit) :
    RecyclerView.Adapter<HomeSectionProductItemViewHolder>() {

    var products: List<Product> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HomeSectionProductItemViewHolder(
        ViewListCardProductBinding.inflate(LayoutInflater.from(parent.context), parent, false), onItemSelected)

    /**
     * Positions map straight onto the products list, with no header offset.
     */
    override fun onBindViewHolder(holder: HomeSectionProductItemViewHolder, position: Int) = holder.setProduct(products[position])
}
