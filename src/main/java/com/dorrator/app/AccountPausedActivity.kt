/*
 * Shows the paused-subscription screen, whose single button opens the account's subscription page
 * in a browser, then logs the user out and closes this screen. The page address is built from the
 * scheme and host of the privacy-policy URL that SettingsViewModel returns, followed by a fixed
 * path.
 */
package com.dorrator.app

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dorrator.app.databinding.ActivityPauseSubscriptionBinding
import com.dorrator.app.settings.SettingsViewModel
import com.dorrator.sdk.IVAuthenticator
import com.dorrator.sdk.IVSDKErrorHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountPausedActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPauseSubscriptionBinding

    private val settingsViewModel: SettingsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPauseSubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnNext.setOnClickListener {
            navigateToManageSubscription()
        }
    }

    /**
     * Each tap launches a new coroutine in lifecycleScope, so the work is cancelled if the
     * activity is destroyed. IVSDKErrorHandler is passed as the coroutine context, which is where
     * a failure such as the `!!` below ends up.
     */
    private fun navigateToManageSubscription(): Job = lifecycleScope.launch(IVSDKErrorHandler) {
        val regex = Regex("^(?:https?:\\/\\/)?(?:[^@\\/\\n]+@)?(?:www\\.)?([^:\\/?\\n]+)")
        val privacyPolicy = settingsViewModel.getPrivacyPolicy()!!
        val url = regex.find(privacyPolicy)?.value + "/accounts/subscriptions"
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        try {
            startActivity(browserIntent)
            // log out the user
            IVAuthenticator.logoutUser()
            // Logout and finish only run after startActivity returns. If no browser can handle the
            // intent, the user stays logged in and on this screen.
            finish()
        } catch (ex: ActivityNotFoundException) {
            Log.e("AccountPausedActivity", "No activity found for intent")
        }
    }
}
