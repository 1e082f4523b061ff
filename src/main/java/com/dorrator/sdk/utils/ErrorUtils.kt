/*
 * Turns a failed Retrofit response into an Error with its code and body text.
 */
package com.dorrator.sdk.utils

import retrofit2.Response

val Response<*>.error: Error?
    @JvmName("errorOf") get() = if (isSuccessful) null else Error("${code()} ${errorBody()?.string() ?: message()}")

fun Response<*>.getError(): Error? = error
