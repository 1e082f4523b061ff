/*
 * Holds one process-wide mutable primary color, starting at -1 until assigned.
 */
package com.dorrator.live.utils

class ThemeColorUtils {
    companion object {
        var colorPrimary = -1
    }
}
