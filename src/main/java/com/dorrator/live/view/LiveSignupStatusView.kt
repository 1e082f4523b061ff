/*
 * A text view showing a sign-up status. Setting status stores it and replaces the text with that
 * status's string, or clears the text when status is null.
 */
package com.dorrator.live.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dorrator.live.R

class LiveSignupStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    enum class Status(val text: Int) {
        SIGN_ME_UP(R.string.live_status_sign_me_up),
        REGISTERED(R.string.live_status_registered)
    }

    var status: Status? = null
        set(value) {
            field = value
            text = value?.let { context.getString(it.text) }
        }
}
