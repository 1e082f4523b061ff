/*
 * Draws a live badge: the uppercased localized label in white over a rounded rectangle, with a
 * status dot at the left. setStatus stores the stream state and picks the dot color, using the
 * live color only for ON_AIR and the off color for every other state, including null.
 * setCircleOffColor stores a new off color and replays the last stored state, so a non-live badge
 * shows the change at once.
 */
package com.dorrator.app.home.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.dorrator.app.R
import com.dorrator.sdk.live.entity.StreamState

import java.util.Locale

class LiveCardFlagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    private var mCornerRadius: Float = 0F
    private var mPadding: Int = 0


    private val mBackgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mCirclePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var mCircleOffColor: Int = Color.parseColor("#FFFFFF")
    private val mCircleLiveColor: Int = Color.parseColor("#FF0000")

    private var mStreamStatus: StreamState? = null

    init {
        init()
    }

    private fun init() {
        val resources = context.resources
        mCornerRadius = resources.getDimension(R.dimen.view_live_flag_corner_radius)

        mBackgroundPaint.color = ContextCompat.getColor(context, R.color.colorPrimary)
        // The dot starts in this color until setStatus is first called.
        mCirclePaint.color = Color.parseColor("#FFFFFF")

        // Uppercasing follows the case rules of the device's default locale.
        val text = context.getString(R.string.text_live).uppercase(Locale.getDefault())
        setText(text)

        val textSize = resources.getDimension(R.dimen.view_live_flag_text_size)

        setTextSize(TypedValue.COMPLEX_UNIT_SP,
                textSize / resources.displayMetrics.density)
        setTextColor(Color.WHITE)

        mPadding = resources.getDimensionPixelSize(R.dimen.view_live_flag_padding)
        val paddingLeft = resources.getDimensionPixelSize(R.dimen.view_live_flag_padding_left)
        // The extra left padding makes room for the dot so the text starts to its right.
        setPadding(paddingLeft + mPadding, mPadding, mPadding, mPadding)
    }

    override fun setBackgroundColor(color: Int) {
        mBackgroundPaint.color = color
        invalidate()
    }

    fun setCircleOffColor(color: Int) {
        mCircleOffColor = color
        setStatus(mStreamStatus)
    }

    override fun onDraw(canvas: Canvas) {
        val backgroundRect = RectF(0F, 0F, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(backgroundRect, mCornerRadius, mCornerRadius, mBackgroundPaint)

        // Integer division happens before the float conversion: with height 40 and mPadding 4, the
        // dot is centered at (18, 20) with radius 12, near the left edge and vertically centered.
        canvas.drawCircle((height / 2 - mPadding / 2).toFloat(), (height / 2).toFloat(),
                (height / 2 - 2 * mPadding).toFloat(), mCirclePaint)
        // Badge and dot are drawn first so the text paints over them.
        super.onDraw(canvas)
    }

    fun setStatus(status: StreamState?) {
        mStreamStatus = status
        if (status == StreamState.ON_AIR) {
            mCirclePaint.color = mCircleLiveColor
        } else {
            mCirclePaint.color = mCircleOffColor
        }
        invalidate()
    }
}
