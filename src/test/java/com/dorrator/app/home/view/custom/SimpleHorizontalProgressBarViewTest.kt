/*
 * Sizes a SimpleHorizontalProgressBarView to exactly 250 by 8 pixels, sets a percentage and draws
 * it into a canvas that records every filled rectangle with its colour. The assertion fixes the
 * drawing order, with the full-width grey track first and the primary-colour progress bar over it,
 * and also fixes how the bar width is derived from the percent.
 */
package com.dorrator.app.home.view.custom

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import com.dorrator.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SimpleHorizontalProgressBarViewTest {

    /**
     * Keeps a copy of each rect, so a later change to the same Rect object cannot alter what was
     * recorded.
     */
    private class RecordingCanvas : Canvas() {
        val rects = mutableListOf<Pair<Rect, Int>>()
        override fun drawRect(r: Rect, paint: Paint) {
            rects += Rect(r) to paint.color
        }
    }

    @Test
    fun drawsTrackThenTruncatedProgressInPrimaryColor() {
        val context = RuntimeEnvironment.getApplication()
        val view = SimpleHorizontalProgressBarView(context)
        // Without measure and layout, the view's width would stay 0 and both rectangles would be
        // empty.
        view.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 250, 8)
        // 33.3 percent of 250 pixels is 83.25. The expected progress rect ends at 83, so the width
        // is truncated toward zero rather than rounded.
        view.setPercent(33.3)

        val canvas = RecordingCanvas()
        view.draw(canvas)

        assertEquals(listOf(
            Rect(0, 0, 250, 8) to Color.parseColor("#E2E2E2"),
            Rect(0, 0, 83, 8) to ContextCompat.getColor(context, R.color.colorPrimary)
        ), canvas.rects)
    }
}
