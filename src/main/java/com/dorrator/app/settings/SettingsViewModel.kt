/*
 * Reads the privacy policy and terms URLs from the current user's config, fetching the user from
 * the repository when the authenticator holds none, and delegates logout to the authenticator.
 */
package com.dorrator.app.settings

import androidx.lifecycle.ViewModel
import com.dorrator.sdk.IVAuthenticator
import com.dorrator.sdk.IVSDK

class SettingsViewModel : ViewModel() {
    suspend fun getPrivacyPolicy(): String? = config()?.privacyPolicyUrl

    suspend fun getTermsOfService(): String? = config()?.termsOfServiceUrl

    suspend fun logoutUser() = IVAuthenticator.logoutUser()

    private suspend fun config() = IVAuthenticator.currentUser?.config ?: IVSDK.userRepository.getUser()?.userDetails?.config
}
