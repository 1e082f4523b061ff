package com.dorrator.app.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row that shows nothing, for view types an adapter does not draw. */
class EmptyRowHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun new(context: Context): RecyclerView.ViewHolder = EmptyRowHolder(View(context))
    }
}
