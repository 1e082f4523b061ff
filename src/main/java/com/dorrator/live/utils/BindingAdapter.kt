/*
 * Lets layouts load an ImageView from a URL through Coil.
 */
package com.dorrator.live.utils

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import coil.api.load

@BindingAdapter("imageUrl")
fun setImage(view: ImageView, url: String?) {
    view.load(url)
}
