/*
 * Weekday constants with three-letter labels, Sunday first.
 */
package com.dorrator.live.view

enum class Day(val value: String) {
    SUNDAY("Sun"), MONDAY("Mon"), TUESDAY("Tue"), WEDNESDAY("Wed"), THURSDAY("Thu"), FRIDAY("Fri"), SATURDAY("Sat")
}
