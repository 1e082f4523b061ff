/*
 * List adapter for the filter screen that takes FilterItem rows and diffs them by equality. Group
 * rows inflate a title layout and option rows a filter card, and both are filled through a
 * TextView with the title id. Only option rows get a click listener, which passes their filter to
 * onClick.
 */
package com.dorrator.app.filter.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.R
import com.dorrator.app.databinding.ViewFilterCardBinding
import com.dorrator.app.databinding.ViewFilterTitleBinding
import com.dorrator.app.filter.viewmodel.FilterItem
import com.dorrator.sdk.filters.entity.Filter

/** View type 0: a group title across the row; 1: a filter in one column. */
class FiltersAdapter(private val onClick: (Filter) -> Unit) :
    ListAdapter<FilterItem, FiltersAdapter.FilterViewHolder>(object : DiffUtil.ItemCallback<FilterItem>() {
        /**
         * Both checks use equals, so an item whose contents changed is treated as a removal plus
         * an insertion rather than an update.
         */
        override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem) = oldItem == newItem
        override fun areContentsTheSame(oldItem: FilterItem, newItem: FilterItem) = oldItem == newItem
    }) {

    override fun getItemViewType(position: Int) = if (getItem(position) is FilterItem.Group) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FilterViewHolder(if (viewType == 0) ViewFilterTitleBinding.inflate(inflater, parent, false).root
            else ViewFilterCardBinding.inflate(inflater, parent, false).root)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        // Both layouts need a TextView with id title, or setting its text fails on a null view.
        val title = holder.itemView.findViewById<TextView>(R.id.title)
        when (val item = getItem(position)) {
            is FilterItem.Group -> title.text = item.group.title
            is FilterItem.Option -> {
                title.text = item.filter.title
                holder.itemView.setOnClickListener { onClick(item.filter) }
            }
        }
    }

    class FilterViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view)
}
