/*
 * Draws a fixed badge with the localized new text in white over a rounded rectangle in the primary
 * color. It uses the same corner radius, text size and padding dimensions as DescriptionView and
 * NumberOfItemsView.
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

class NewCardFlagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    private val mBackgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mCornerRadius: Float = 0F

    init {
        init()
    }

    private fun init() {
        val resources = context.resources
        mCornerRadius = resources.getDimension(R.dimen.view_new_flag_corner_radius)

        mBackgroundPaint.color = ContextCompat.getColor(context, R.color.colorPrimary)
        setText(context.getString(R.string.text_new))
        val textSize = resources.getDimension(R.dimen.view_new_flag_text_size)

        // The pixel dimension is divided by density to get sp, so the size stays the same at
        // normal font scale and still scales with the user's font setting.
        setTextSize(TypedValue.COMPLEX_UNIT_SP,
                textSize / resources.displayMetrics.density)
        setTextColor(Color.WHITE)
        val padding = resources.getDimensionPixelSize(R.dimen.view_new_flag_padding)
        setPadding(padding, padding, padding, padding)
    }

    override fun setBackgroundColor(color: Int) {
        // Only the fill paint changes; the view's standard background is never set, so the rounded
        // shape is kept.
        mBackgroundPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val backgroundRect = RectF(0F, 0F, width.toFloat(), height.toFloat())
        // The rectangle comes before super.onDraw so the text lands on top of it.
        canvas.drawRoundRect(backgroundRect, mCornerRadius, mCornerRadius, mBackgroundPaint)
        super.onDraw(canvas)
    }
}
