/*
 * Draws a corner flag: a filled right triangle along the bottom and right edges, with a tinted
 * heart icon in its lower-right quarter. The triangle path and the heart bounds both come from the
 * current width and height, so they are rebuilt on measure, size change and color change, and
 * onDraw only replays them. The heart drawable is created in init before any of these run, since
 * every later method dereferences it with !!.
 */
package com.dorrator.app.home.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.dorrator.app.R

class FavoriteCardFlagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private var mBackgroundColor: Int = ContextCompat.getColor(context, R.color.colorPrimary)

    private var mBackgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mBackgroundPath: Path = Path()

    private var mFavoriteDrawable: Drawable? = null
    
    init {
        init()
    }

    private fun init() {
        val resources = context.resources
        mFavoriteDrawable = VectorDrawableCompat.create(resources, R.drawable.ic_favorite_heart_selected, null)
        // SRC_IN keeps the icon's shape but replaces all of its pixels with the filter color;
        // setDrawableColor uses the same mode to retint it.
        mFavoriteDrawable!!.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)

        mBackgroundPaint.color = mBackgroundColor
        // A layout without a background skips its own drawing; this view draws in onDraw.
        setWillNotDraw(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // width and height still hold the last laid-out size here, because measuring happens
        // before layout; onSizeChanged rebuilds both once the new size is known.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        initBackgroundPath()
        setHeartBounds()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        initBackgroundPath()
        setHeartBounds()
    }

    override fun setBackgroundColor(color: Int) {
        mBackgroundColor = color
        mBackgroundPaint.color = color
        initBackgroundPath()
        setHeartBounds()
        invalidate()
    }

    fun setDrawableColor(color: Int) {
        mFavoriteDrawable!!.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    // Triangle covering the bottom-right half of the view
    private fun initBackgroundPath() {
        mBackgroundPath.reset()
        mBackgroundPath.moveTo(width.toFloat(), 0F)
        mBackgroundPath.lineTo(0F, height.toFloat())
        mBackgroundPath.lineTo(width.toFloat(), height.toFloat())
        mBackgroundPath.lineTo(width.toFloat(), 0F)
        mBackgroundPath.close()
    }

    private fun setHeartBounds() {
        val heartWidth = mFavoriteDrawable!!.intrinsicWidth
        val heartHeight = mFavoriteDrawable!!.intrinsicHeight
        // With a 24px icon in a 100x100 view, both insets are 6, giving bounds of left 50, top 50,
        // right 94 and bottom 94. The heart is scaled to that 44x44 box rather than drawn at its
        // intrinsic size.
        val paddingLeft = heartWidth / 4
        val paddingBottom = heartHeight / 4

        val heartRect = Rect()
        heartRect.top = height / 2
        heartRect.left = width / 2
        heartRect.right = width - paddingLeft
        heartRect.bottom = height - paddingBottom
        mFavoriteDrawable!!.bounds = heartRect
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The triangle is painted after the children and the heart after the triangle, so the
        // heart sits on top.
        canvas.drawPath(mBackgroundPath, mBackgroundPaint)
        mFavoriteDrawable!!.draw(canvas)
    }

    companion object {
        private val TAG = FavoriteCardFlagView::class.java.simpleName
    }
}
