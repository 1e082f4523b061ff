/*
 * Turns a raw adapter view-type number back into its constant; a number that matches no constant
 * gives null.
 */
package com.dorrator.app.media.view.adapter

enum class ViewType(val value: Int) {
    DETAIL(-2), LOADING(-3), RELATED_CONTENT_TITLE(-4), RELATED_ITEM(-5);

    companion object {
        fun getViewType(value: Int): ViewType? = values().firstOrNull { it.value == value }
    }
}
