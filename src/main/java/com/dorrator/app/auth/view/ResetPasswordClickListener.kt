/*
 * Requests a password reset for the login state's username, or for the forgot-password field's
 * text when that is null, plus any selected client account id. Success shows password entry and
 * failure posts RESET_PASSWORD_ERROR.
 */
package com.dorrator.app.auth.view

import android.view.View
import com.dorrator.app.auth.viewmodel.LoginViewState
import com.dorrator.sdk.IVAuthenticator
import com.dorrator.sdk.authentication.ForgotPasswordBody

class ResetPasswordClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = fragment.loginViewModel
        val state = viewModel.state.value
        val email = state?.username ?: fragment.binding.textForgotPasswordUsername.text.toString()
        fragment.showLoading()
        // The SDK call is handed to the view model's resetPassword as a lambda.
        viewModel.resetPassword {
            IVAuthenticator.forgotPassword(ForgotPasswordBody(email, state?.selectedClientAccount?.id),
                { fragment.showEnterPassword() },
                { viewModel.showError(LoginViewState.Error.RESET_PASSWORD_ERROR) })
        }
    }
}
