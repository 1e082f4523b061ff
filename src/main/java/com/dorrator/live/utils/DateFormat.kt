/*
 * Named SimpleDateFormat patterns and a Date extension using the default locale; for example, TIME
 * gives "3:05 PM".
 */
package com.dorrator.live.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

enum class DateFormat(val pattern: String) {
    DAY("d"),
    DAY_DATE("EEEE, MMMM d"),
    TIME("h:mm a"),
    DATE_TIME("EEE, MMM d, h:mm a")
}

/**
 * A new formatter is built on each call.
 */
fun Date.format(format: DateFormat): String = SimpleDateFormat(format.pattern, Locale.getDefault()).format(this)
