/*
 * Draws a flat horizontal bar: a full-size track in a fixed color, overlaid from the left by a
 * rectangle in the progress color whose width is the given percent of the view width. There is no
 * init block, so each constructor calls initBackgroundPaint to set the colors. setProgressColor
 * and setPercent store their value and invalidate.
 */
package com.dorrator.app.home.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.dorrator.app.R

class SimpleHorizontalProgressBarView  : View {

    private val mBackgroundColor = Color.parseColor("#E2E2E2")
    private var mProgressColor : Int? = null

    private var mPercent: Double = 0.0
    private var mBackgroundPaint: Paint = Paint()
    private var mPaint: Paint = Paint()

    constructor(context: Context) : super(context){
        initBackgroundPaint()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        initBackgroundPaint()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initBackgroundPaint()
    }

    private fun initBackgroundPaint(){
        mBackgroundPaint.color = mBackgroundColor
        mProgressColor = ContextCompat.getColor(context, R.color.colorPrimary)
        mPaint.color = ContextCompat.getColor(context, R.color.colorPrimary)
    }

    fun setProgressColor(progressColor: Int){
        mProgressColor = progressColor
        mPaint.color = progressColor
        invalidate()
    }

    // percent is expected in the range 0..100
    fun setPercent(percent: Double) {
        mPercent = percent
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rectangle = Rect(0, 0, width, height)
        // The whole track is painted first so the progress rectangle covers its left part.
        canvas.drawRect(rectangle, mBackgroundPaint)

        // The width is truncated, not rounded: a width of 250 at 33.3 percent gives 83.25, so the
        // bar ends at pixel 83.
        val progressRect = Rect(0, 0 , (width * mPercent/100).toInt() , height)
        canvas.drawRect(progressRect, mPaint)
    }
}
