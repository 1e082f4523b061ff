/*
 * Routes taps on links in a TextView. On finger lift it maps the touch point to a character
 * offset, finds a URLSpan there, and passes https links to a callback. tel and mailto links are
 * consumed without action. getInstance stores the context and callback in companion fields and
 * returns one shared instance, so each call replaces the callback for every TextView using it. It
 * must be called before any touch reaches onTouchEvent, which reads the lateinit callback.
 */
package com.dorrator.app.utils

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class CustomLinkMovementMethod : LinkMovementMethod() {

    companion object {
        private lateinit var openWebView: OpenWebView
        private var movementContext: Context? = null
        private val linkMovementMethod = CustomLinkMovementMethod()
        fun getInstance(context: Context, openWebView: OpenWebView): MovementMethod {
            movementContext = context
            this.openWebView = openWebView
            return linkMovementMethod
        }
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        var result = false
        if (event.action == MotionEvent.ACTION_UP) {
            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll, e.g. a touch at x=120 with 16 left padding and scrollX 0 becomes 104.
            var x = event.x.toInt()
            var y = event.y.toInt()
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            // A zero-width range returns the spans covering that offset; if several overlap, only
            // the first is used.
            val link = buffer.getSpans<URLSpan>(off, off, URLSpan::class.java)
            if (link.isNotEmpty()) {
                result = true
                val span = link[0]
                val url = span.url
                when {
                    url.startsWith("https") -> {
                        openWebView.openWebView(url)
                    }
                    url.startsWith("tel") -> {
                        // Do Nothing
                    }
                    url.startsWith("mailto") -> {
                        // Do Nothing
                    }
                }
            }
        }
        // Other touch actions, and lifts that hit no URLSpan, are handled by the base
        // LinkMovementMethod.
        if (!result) {
            result = super.onTouchEvent(widget, buffer, event)
        }
        return result
    }

    interface OpenWebView {
        fun openWebView(url: String)
    }
}
