/*
 * Lists categories with their name and cover image and reports taps through the callback.
 * Assigning categories replaces the list and redraws all rows.
 */
package com.dorrator.app.categories.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.api.load
import com.dorrator.app.R
import com.dorrator.app.databinding.ViewListItemCategoryBinding
import com.dorrator.sdk.category.entity.Category

class CategoryListAdapter(private val onCategorySelected: (Category) -> Unit) :
    RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder>() {

    var categories: List<Category> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryViewHolder(ViewListItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        // Views are found by id on every bind instead of through the held binding.
        holder.itemView.findViewById<TextView>(R.id.title).text = category.name
        // Loads the original-size image URL with Coil; a category without an image passes null.
        holder.itemView.findViewById<ImageView>(R.id.cover_image).load(category.image?.original)
        // The listener is reset on every bind so a recycled row reports the category it now shows.
        holder.itemView.setOnClickListener { onCategorySelected(category) }
    }

    class CategoryViewHolder(val binding: ViewListItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)
}
