/*
 * RecyclerView adapter for live class rows, holding a plain list and two optional click callbacks.
 * submitList swaps the list and redraws every row. Binding fills in the data-binding item, the
 * formatted start time and the sign-up status. It wires a tap on the status view to the sign-up
 * callback and a tap on the whole row to the item callback.
 */
package com.dorrator.live.schedule.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.live.databinding.ListItemLiveSignUpBinding
import com.dorrator.live.utils.DateFormat
import com.dorrator.live.utils.format

/** Items are marked registered in place, so every submission rebinds all rows. */
class LiveClassesAdapter : RecyclerView.Adapter<LiveClassesAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemLiveSignUpBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<LiveStreamClassListItem> = listOf()
    private var onSignUp: ((LiveStreamClassListItem) -> Unit)? = null
    private var onItem: ((LiveStreamClassListItem) -> Unit)? = null

    fun submitList(list: List<LiveStreamClassListItem>?) {
        // A null list is treated as empty, so getItemCount becomes 0.
        items = list ?: listOf()
        notifyDataSetChanged()
    }

    fun onSignUpSelected(listener: (LiveStreamClassListItem) -> Unit) { onSignUp = listener }

    fun onItemSelected(listener: (LiveStreamClassListItem) -> Unit) { onItem = listener }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemLiveSignUpBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            this.item = item
            timeTv.text = item.startDate.format(DateFormat.TIME)
            statusView.status = item.status
            // The callback is read at click time, not bind time. So a listener set after binding
            // still fires, and with none set the tap does nothing.
            statusView.setOnClickListener { onSignUp?.invoke(item) }
            rootItem.setOnClickListener { onItem?.invoke(item) }
            // Applies the data-binding changes now rather than on the next frame, so a recycled
            // row does not briefly show its previous item.
            executePendingBindings()
        }
    }
}
