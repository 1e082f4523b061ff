/*
 * Non-extension form of Context.isNetworkAvailable for callers that prefer a plain function.
 */
package com.dorrator.sdk.utils

import android.content.Context

fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable()
