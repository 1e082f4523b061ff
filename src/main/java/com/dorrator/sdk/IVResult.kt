/*
 * Result wrapper pairing optional data and error with a success or error status.
 */
package com.dorrator.sdk

enum class IVResultStatus { SUCCESSFUL, ERROR }

data class IVResult<T>(val data: T?, val status: IVResultStatus, val error: Error?) {
    val isSuccessful: Boolean
        get() = status == IVResultStatus.SUCCESSFUL
}
