/*
 * Draws a text label over a rounded rectangle filled with the primary color, with white text,
 * equal padding and at most two lines ending in an ellipsis. Construction reads the starting
 * description from layout attributes. Later, setDescription changes the text and
 * setBackgroundColor changes the fill, and the next onDraw paints both.
 */
package com.dorrator.app.home.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dorrator.app.R

class DescriptionView @JvmOverloads constructor(context: Context, private val attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : TextView(context, attrs, defStyleAttr) {

    private val mBackgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mCornerRadius: Float = 0F

    init {
        init()
    }

    private fun init() {
        val resources = context.resources
        mCornerRadius = resources.getDimension(R.dimen.view_new_flag_corner_radius)

        // Only index 0 of this styleable is read; when the layout sets nothing there, description
        // is null and the label starts empty.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberOfItemsView)
        val description = typedArray.getString(R.styleable.NumberOfItemsView_numberOfItems)

        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END

        mBackgroundPaint.color = ContextCompat.getColor(context, R.color.colorPrimary)
        setDescription(description)

        val textSize = resources.getDimension(R.dimen.view_new_flag_text_size)

        // getDimension returns pixels, so dividing by density turns the value back into sp: 24px
        // at density 2 gives 12sp, which renders as 24px at normal font scale and still follows
        // the user's font size setting.
        setTextSize(TypedValue.COMPLEX_UNIT_SP,
                textSize / resources.displayMetrics.density)
        setTextColor(Color.WHITE)
        val padding = resources.getDimensionPixelSize(R.dimen.view_new_flag_padding)
        setPadding(padding, padding, padding, padding)
        typedArray.recycle()
    }

    override fun setBackgroundColor(color: Int) {
        mBackgroundPaint.color = color
        invalidate()
    }

    fun setDescription(description: String?) {
        text = description
    }

    override fun onDraw(canvas: Canvas) {
        val backgroundRect = RectF(0F, 0F, width.toFloat(),
                height.toFloat())
        // The fill goes down before super.onDraw so the text paints on top; setBackgroundColor
        // only recolors this paint, so the rounded shape stays.
        canvas.drawRoundRect(backgroundRect, mCornerRadius, mCornerRadius, mBackgroundPaint)
        super.onDraw(canvas)
    }
}
