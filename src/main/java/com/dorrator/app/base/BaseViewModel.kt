/*
 * View model base acting as a CoroutineScope over viewModelScope, so its coroutines are cancelled
 * when the model is cleared.
 */
package com.dorrator.app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

open class BaseViewModel : ViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext get() = viewModelScope.coroutineContext
}
