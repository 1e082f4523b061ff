/*
 * A row of equal-width tabs, one TextView per Tab value, built and added while the property
 * initializer runs. select highlights the chosen tab, dims the rest, then calls the listener. A
 * tap goes through select too, so tapping the current tab reports it again.
 */
package com.dorrator.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorrator.live.R

class LiveTabSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class Tab(val title: Int) {
        SCHEDULE(R.string.tab_schedule),
        MY_LIVE_STREAM(R.string.tab_my_live_streams)
    }

    private var listener: ((Tab) -> Unit)? = null
    private val tabViews = Tab.values().associateWith { tab ->
        TextView(context).apply {
            setText(tab.title)
            gravity = Gravity.CENTER
            // 12dp in pixels; at a density of 2.0 that is 24 px.
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            setOnClickListener { select(tab) }
            // Zero width with weight 1 gives each tab an equal share of the row.
            this@LiveTabSelector.addView(this, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setOnTabSelectedListener(listener: (Tab) -> Unit) {
        this.listener = listener
    }

    fun select(tab: Tab) {
        tabViews.forEach { (t, view) ->
            view.isSelected = t == tab
            view.setTextColor(ContextCompat.getColor(context, if (t == tab) R.color.colorPrimary else R.color.colorTextLight))
        }
        // A select made before a listener is set changes the colors but reports nothing.
        listener?.invoke(tab)
    }
}
