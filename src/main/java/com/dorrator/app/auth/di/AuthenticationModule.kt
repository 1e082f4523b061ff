package com.dorrator.app.auth.di

import com.dorrator.app.auth.viewmodel.LoginViewModel
import com.dorrator.sdk.authentication.authenticator.UserAccountAuthenticator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module for login: one shared authenticator, and a LoginViewModel scoped to whichever screen
 * requests it.
 */
val authenticationModule = module {
    single<UserAccountAuthenticator> { UserAccountAuthenticator() }
    viewModel<LoginViewModel> { LoginViewModel() }

}
