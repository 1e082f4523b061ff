package com.dorrator.app.media

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoaderBuilder
import coil.request.GetRequestBuilder

internal fun String.getBitmapFile(withScheme: Boolean): String =
    if (withScheme && !contains("://")) "file://$this" else this

/**
 * Builds a new loader on every call, and throws when the result has no drawable.
 */
internal suspend fun String.loadBitmap(context: Context): Bitmap =
    ImageLoaderBuilder(context).build().execute(GetRequestBuilder(context).data(this).build()).drawable!!.toBitmap()
