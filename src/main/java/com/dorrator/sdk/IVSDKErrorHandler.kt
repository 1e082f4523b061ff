/*
 * A coroutine exception handler that is also a context element, so it can be passed straight to
 * launch or liveData. Uncaught exceptions are posted, not set, to the SDK's error LiveData, so
 * reporting works from any thread.
 */
package com.dorrator.sdk

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object IVSDKErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        IVSDK.errorLiveData.postValue(exception)
    }
}
