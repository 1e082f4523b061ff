/*
 * A weekday cell for a live schedule. It reads its fixed weekday from XML, shows a date set from
 * outside, and reports that date when tapped. The host calls setDate and setHasLiveStreams to fill
 * it, and setSelected to highlight it; all of them write into the data-bound layout.
 */
package com.dorrator.live.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrator.live.R
import com.dorrator.live.databinding.LiveDaySelectorBinding
import com.dorrator.live.utils.DateFormat
import com.dorrator.live.utils.format
import java.util.Date

class LiveDaySelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val typedArray: TypedArray = context
        .obtainStyledAttributes(attrs, R.styleable.LiveDaySelector, 0, 0)
    /**
     * A missing or negative attribute falls back to SUNDAY; otherwise the value is used as an
     * index into Day.values().
     */
    private val day =
        typedArray.getInt(R.styleable.LiveDaySelector_day, -1)
            .let { if (it >= 0) { Day.values()[it] } else { Day.SUNDAY } }
    private var date: Date = Date()
    private var onDateSelectedListener: ((Date) -> Unit)? = null

    private val binding = LiveDaySelectorBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Safe to recycle here because the property initializers above, including day, run before
        // this init block.
        typedArray.recycle()
        with(binding) {
            this.day = this@LiveDaySelector.day.value
            root.setOnClickListener {
                // Reports the date last passed to setDate, or the construction-time Date() if
                // setDate was never called.
                onDateSelectedListener?.invoke(this@LiveDaySelector.date)
            }
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        with(binding) {
            dateContainer.isSelected = selected
            // Also pushes the state into the layout's isSelected variable so bound views can react
            // to it.
            isSelected = selected
        }
    }

    fun setDate(date: Date) {
        this.date = date
        binding.date = date.format(DateFormat.DAY)
    }

    fun setHasLiveStreams(hasLiveStreams: Boolean) {
        binding.hasStreams = hasLiveStreams
    }

    fun setOnDateSelectedListener(onDaySelectedListener: (Date) -> Unit) {
        this.onDateSelectedListener = onDaySelectedListener
    }
}
