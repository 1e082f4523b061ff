/*
 * Formats a millisecond duration as a clock string. Hours stay whole while minutes and seconds
 * wrap at 60, so 3,725,000 ms gives 1:02:05.
 */
package com.dorrator.app.utils

import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeUtils {
    /** "m:ss", or "h:mm:ss" from an hour up. */
    fun getHumanReadableMinutesSeconds(millis: Long): String {
        val h = TimeUnit.MILLISECONDS.toHours(millis)
        val m = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val s = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%d:%02d", m, s)
    }
}
