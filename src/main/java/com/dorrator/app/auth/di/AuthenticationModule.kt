/*
 * Registers with Koin one shared UserAccountAuthenticator and a LoginViewModel built for password
 * authentication.
 */
package com.dorrator.app.auth.di

import com.dorrator.app.R
import com.dorrator.app.auth.viewmodel.LoginViewModel
import com.dorrator.sdk.authentication.AuthenticationType
import com.dorrator.sdk.authentication.authenticator.UserAccountAuthenticator
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val authenticationModule = module {
    single<UserAccountAuthenticator> { UserAccountAuthenticator() }
    // The client account id comes from an integer resource, read through the Android context Koin
    // was started with.
    viewModel<LoginViewModel> { LoginViewModel(AuthenticationType.PASSWORD, androidContext().resources.getInteger(R.integer.client_account_id)) }

}
