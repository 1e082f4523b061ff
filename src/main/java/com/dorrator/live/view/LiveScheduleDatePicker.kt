/*
 * The week is anchored at weekStart, a Calendar at midnight on a Sunday. Every cell date and the
 * reported range come from dayAt offsets on a clone of it. A tap on a cell moves the selection,
 * then notifies the date listener. An arrow tap shifts weekStart, redraws the cells and emits the
 * new range, which also shows the loading indicator until hideLoading is called. setLiveDays marks
 * the cells once the caller has data for that range.
 */
package com.dorrator.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.dorrator.live.R
import com.dorrator.live.utils.DateFormat
import com.dorrator.live.utils.format
import java.util.Calendar
import java.util.Date

/**
 * A week of day cells, Sunday to Saturday, with arrows to the previous and next week. A new week
 * is reported through the range listener as [first day 00:00, next week's first day 00:00).
 */
class LiveScheduleDatePicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var selectedDate: Date? = null
        private set
    /**
     * Subtracting the day-of-week from SUNDAY rewinds to Sunday: on a Wednesday (4) it adds 1 - 4
     * = -3 days.
     */
    private var weekStart: Calendar = startOfDay(Date()).apply { add(Calendar.DAY_OF_YEAR, Calendar.SUNDAY - get(Calendar.DAY_OF_WEEK)) }
    private var onDateSelected: ((Date) -> Unit)? = null
    private var onDateRangeChanged: ((Date, Date) -> Unit)? = null
    private val cells: List<LiveDaySelector>
    private val weekRange: TextView
    private val weekLoading: View

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.live_schedule_date_picker, this, true)
        // Every child of the days layout must be a LiveDaySelector or the cast throws; child i
        // shows weekStart plus i days.
        cells = findViewById<LinearLayout>(R.id.days)!!.children.map { it as LiveDaySelector }.toList()
        weekRange = findViewById<TextView>(R.id.weekRange)!!
        weekLoading = findViewById<View>(R.id.weekLoading)!!
        findViewById<View>(R.id.previousWeek)!!.setOnClickListener { moveWeek(-1) }
        findViewById<View>(R.id.nextWeek)!!.setOnClickListener { moveWeek(1) }
        cells.forEach { cell ->
            cell.setOnDateSelectedListener { date ->
                selectDate(date)
                onDateSelected?.invoke(date)
            }
        }
        // Draws the cells before any listener exists; no range is emitted yet because emitRange
        // returns early without a listener.
        showWeek()
    }

    fun setOnDateSelectedListener(listener: (Date) -> Unit) {
        onDateSelected = listener
    }

    /** Reports the week on screen at once, and every later week change. */
    fun setOnDateRangeChangedListener(listener: (Date, Date) -> Unit) {
        onDateRangeChanged = listener
        // Emitting at once lets a new listener load the visible week without waiting for an arrow
        // tap.
        emitRange()
    }

    fun hideLoading() {
        weekLoading.visibility = View.GONE
    }

    fun setLiveDays(liveDays: List<Date>) {
        cells.forEachIndexed { i, cell ->
            val day = dayAt(i)
            // A cell is marked if any live date falls on the same calendar day, whatever its time.
            cell.setHasLiveStreams(liveDays.any { isSameDay(it, day) })
        }
    }

    fun selectDate(date: Date) {
        selectedDate = date
        cells.forEachIndexed { i, cell -> cell.isSelected = isSameDay(dayAt(i), date) }
    }

    private fun moveWeek(weeks: Int) {
        // weekStart is replaced by a shifted clone, not mutated; moveWeek(-1) adds -7 days.
        weekStart = (weekStart.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 7 * weeks) }
        showWeek()
        emitRange()
    }

    private fun showWeek() {
        cells.forEachIndexed { i, cell ->
            cell.setDate(dayAt(i))
            // Old markers are cleared because they belonged to the previous week; they stay off
            // until setLiveDays runs for the new range.
            cell.setHasLiveStreams(false)
            // The selection survives week changes and is highlighted only when it falls inside the
            // shown week.
            cell.isSelected = selectedDate?.let { isSameDay(it, dayAt(i)) } ?: false
        }
        weekRange.text = "${dayAt(0).format(DateFormat.DAY_DATE)} - ${dayAt(6).format(DateFormat.DAY_DATE)}"
    }

    private fun emitRange() {
        // Without a listener, nothing is reported and the loading indicator stays as it was.
        val listener = onDateRangeChanged ?: return
        weekLoading.visibility = View.VISIBLE
        // dayAt(7) is the next Sunday at midnight, the exclusive end of the range.
        listener(dayAt(0), dayAt(7))
    }

    /**
     * Works on a clone so weekStart itself never moves.
     */
    private fun dayAt(index: Int): Date =
        (weekStart.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, index) }.time

    private fun startOfDay(date: Date): Calendar = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    /**
     * Two dates match when their midnights in the default time zone are equal.
     */
    private fun isSameDay(a: Date, b: Date): Boolean = startOfDay(a).timeInMillis == startOfDay(b).timeInMillis
}
