/*
 * A centered text view, styled once in init with padding and light-on-dark text, whose label and
 * background color setMedia switches on the media's live state.
 */
package com.dorrator.app.home.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dorrator.app.R
import com.dorrator.sdk.media.entity.Media

/** Badge on a stream's player: "live now" while the stream is on air, else "offline". */
class LiveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        val padding = resources.getDimensionPixelSize(R.dimen.bind_margin_small)
        // Vertical padding is half the horizontal, with integer division. For example, a 15 px
        // margin gives 15 px sides and 7 px top and bottom.
        setPadding(padding, padding / 2, padding, padding / 2)
        setTextColor(ContextCompat.getColor(context, R.color.bind_text_on_dark))
    }

    fun setMedia(media: Media) {
        setText(if (media.isLive) R.string.lbl_live_now else R.string.lbl_live_offline)
        setBackgroundColor(ContextCompat.getColor(context, if (media.isLive) R.color.bind_live_on else R.color.bind_live_off))
    }
}
