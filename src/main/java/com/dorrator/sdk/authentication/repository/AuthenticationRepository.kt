/*
 * Turns the auth API calls into IVResult values. Login and refresh share one mapper: it reports
 * success only when the HTTP call succeeded and returned a body, and passes response.error along
 * as given. Forgot password returns the parsed body on success and null otherwise. Exceptions
 * thrown by the API calls are not caught here.
 */
package com.dorrator.sdk.authentication.repository

import com.dorrator.sdk.IVResult
import com.dorrator.sdk.IVResultStatus
import com.dorrator.sdk.authentication.AuthenticationInfo
import com.dorrator.sdk.authentication.AuthenticationType
import com.dorrator.sdk.authentication.ForgotPasswordBody
import com.dorrator.sdk.authentication.api.AuthenticationApi
import com.dorrator.sdk.authentication.api.AuthenticationRequest
import com.dorrator.sdk.authentication.api.ForgotPasswordResponse
import com.dorrator.sdk.authentication.api.RefreshTokenRequest
import com.dorrator.sdk.utils.error
import retrofit2.Response

/**
 * location is mutable, so it can be set after the user is built.
 */
class AuthenticationUser(
    val email: String,
    val secret: String,
    val type: AuthenticationType,
    val accountId: Int?,
    var location: String?
)

class AuthenticationRepository(private val authenticationApi: AuthenticationApi) {

    /**
     * The enum name is lower-cased for the request: PASSWORD becomes "password".
     */
    suspend fun authenticate(user: AuthenticationUser): IVResult<AuthenticationInfo> = result(
        authenticationApi.authenticate(AuthenticationRequest(user.email, user.secret, user.type.name.lowercase(), user.accountId, user.location))
    )

    suspend fun refreshToken(refreshToken: String): IVResult<AuthenticationInfo> =
        result(authenticationApi.refreshToken(RefreshTokenRequest(refreshToken)))

    suspend fun forgotPassword(body: ForgotPasswordBody): ForgotPasswordResponse? =
        authenticationApi.forgotPassword(body).let { if (it.isSuccessful) it.body() else null }

    private fun result(response: Response<AuthenticationInfo>): IVResult<AuthenticationInfo> {
        val info = response.body()
        // A successful status with an empty body still counts as ERROR, with data null.
        return IVResult(info, if (response.isSuccessful && info != null) IVResultStatus.SUCCESSFUL else IVResultStatus.ERROR, response.error)
    }
}
