/*
 * Draws a count badge with a pluralized count string in white over a rounded rectangle in the
 * primary color. The starting count comes from the first attribute of its styleable, and
 * setNumberOfItems rewrites the text afterwards. setBackgroundColor only swaps the fill, and
 * onDraw paints the rectangle under the text.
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

class NumberOfItemsView @JvmOverloads constructor(context: Context, private val attrs: AttributeSet? = null,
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

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberOfItemsView)
        // An absent attribute yields 0, which still goes through the plural lookup in
        // setNumberOfItems.
        val number = typedArray.getInt(R.styleable.NumberOfItemsView_numberOfItems, 0)

        mBackgroundPaint.color = ContextCompat.getColor(context, R.color.colorPrimary)
        setNumberOfItems(number)

        val textSize = resources.getDimension(R.dimen.view_new_flag_text_size)

        setTextSize(TypedValue.COMPLEX_UNIT_SP,
                textSize / resources.displayMetrics.density)
        setTextColor(Color.WHITE)
        val padding = resources.getDimensionPixelSize(R.dimen.view_new_flag_padding)
        setPadding(padding, padding, padding, padding)
        // Recycling comes after every read from typedArray; the array must not be used after this
        // call.
        typedArray.recycle()
    }

    override fun setBackgroundColor(color: Int) {
        mBackgroundPaint.color = color
        invalidate()
    }

    fun setNumberOfItems(mediaCount: Int) {
        // mediaCount is passed twice: once to choose the plural form for the current locale, such
        // as one versus other in English, and once as the format argument for the number in the
        // string.
        text = context.resources
                .getQuantityString(R.plurals.text_media_items_total, mediaCount, mediaCount)
    }

    override fun onDraw(canvas: Canvas) {
        val backgroundRect = RectF(0F, 0F, width.toFloat(), height.toFloat())
        // The background is drawn before super.onDraw so the count text appears over it.
        canvas.drawRoundRect(backgroundRect, mCornerRadius, mCornerRadius, mBackgroundPaint)
        super.onDraw(canvas)
    }

}
