/*
 * Builds a horizontal, vertically centred row from the view_toggle_playlist layout, exposing its
 * icon and text children and tinting a vector playlist icon. The init block inflates the layout,
 * then looks up both children, which throws if either id is missing. It then loads the drawable.
 * The drawable is placed in iconView only when setColorStates calls updateView, so until then the
 * icon shows whatever the layout defines.
 */
package com.dorrator.app.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.dorrator.app.R
import com.dorrator.app.utils.ThemeUtils

/**
 * A horizontal view showing a tinted playlist icon next to a text label.
 */
class PlaylistToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var iconView: ImageView
    lateinit var textView: TextView
    private var mDefaultColor: Int

    private lateinit var playlistDrawable: Drawable

    init {
        // Gray stays the tint until setColorStates replaces it.
        mDefaultColor = ContextCompat.getColor(context, R.color.exo_gray)
        LayoutInflater.from(context).inflate(R.layout.view_toggle_playlist, this)
        iconView = findViewById<ImageView>(R.id.icon_view)!!
        textView = findViewById<TextView>(R.id.text_view)!!
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        initDrawables()
    }

    private fun initDrawables() {

        // Playlist drawable.

        playlistDrawable = VectorDrawableCompat.create(resources, R.drawable.ic_playlist_plus, null)!!
        // Gives this drawable its own state, so tinting it leaves other drawables loaded from the
        // same resource unchanged.
        playlistDrawable.mutate()
    }

    private fun updateView() {
        ThemeUtils.tintDrawable(playlistDrawable, mDefaultColor)
        iconView.setImageDrawable(playlistDrawable)
    }

    /**
     * Only defaultColor is used; selectedColor is accepted and ignored.
     */
    fun setColorStates(defaultColor: Int, @Suppress("UNUSED_PARAMETER") selectedColor: Int) {
        mDefaultColor = defaultColor
        updateView()
    }
}
