/*
 * Applies a tint colour to a drawable through the compat library's drawable wrapper.
 */
package com.dorrator.app.utils

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object ThemeUtils {
    fun tintDrawable(drawable: Drawable, color: Int) {
        DrawableCompat.setTint(DrawableCompat.wrap(drawable), color)
    }
}
