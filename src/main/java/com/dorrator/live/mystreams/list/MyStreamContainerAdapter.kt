/*
 * Two-level list of the user's streams. The outer adapter shows one titled container per item,
 * each with a see-all button and a nested list of streams drawn by an inner adapter. Both levels
 * diff through one generic callback keyed by a chosen id. The listeners set on the outer adapter
 * serve taps at both levels.
 */
package com.dorrator.live.mystreams.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.api.load
import com.dorrator.live.R
import com.dorrator.live.utils.DateFormat
import com.dorrator.live.utils.format
import com.dorrator.sdk.live.entity.LiveStream
import java.util.Date

/**
 * Null items still show the container, because submitList treats null as an empty list.
 */
data class MyStreamsContainerItem(@StringRes val title: Int, val items: List<LiveStream>?)

/**
 * Rows count as the same when their ids match, and as unchanged only when the whole values are
 * equal, so data-class equality drives content updates.
 */
private class Diff<T : Any>(val id: (T) -> Any) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(a: T, b: T) = id(a) == id(b)
    override fun areContentsTheSame(a: T, b: T) = a == b
}

/**
 * Containers are keyed by their title resource, so two containers with the same title are treated
 * as one row when diffing.
 */
class MyStreamContainerAdapter : ListAdapter<MyStreamsContainerItem, MyStreamContainerAdapter.Holder>(Diff { it.title }) {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    // No-op defaults, so taps made before a listener is set do nothing.
    private var onSeeAll: (MyStreamsContainerItem) -> Unit = {}
    private var onItem: (Long) -> Unit = {}

    fun setOnSeeAllSelected(listener: (MyStreamsContainerItem) -> Unit) { onSeeAll = listener }

    fun setOnItemSelected(listener: (Long) -> Unit) { onItem = listener }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_item_live_my_stream_container, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val container = getItem(position)
        with(holder.itemView) {
            findViewById<TextView>(R.id.containerTitle)!!.setText(container.title)
            findViewById<View>(R.id.seeAll)!!.setOnClickListener { onSeeAll(container) }
            val list = findViewById<RecyclerView>(R.id.streams)!!
            // A nested adapter is created once per row view and reused when the row is recycled,
            // so submitList diffs against whatever that row showed before.
            val adapter = list.adapter as? StreamAdapter ?: StreamAdapter().also { list.adapter = it }
            adapter.submitList(container.items)
        }
    }

    // As an inner class, it reads the outer onItem when a tap happens, so a listener set later
    // still receives taps.
    private inner class StreamAdapter : ListAdapter<LiveStream, Holder>(Diff { it.id }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_live_my_stream, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val stream = getItem(position)
            with(holder.itemView) {
                findViewById<ImageView>(R.id.streamImage)!!.load(stream.image?.thumbnail)
                findViewById<TextView>(R.id.streamTitle)!!.text = stream.title
                // A missing start date is shown as time 0.
                findViewById<TextView>(R.id.streamDate)!!.text = Date(stream.startDate ?: 0).format(DateFormat.DATE_TIME)
                setOnClickListener { onItem(stream.id) }
            }
        }
    }
}
