/*
 * Shows the app's settings screen from a preference XML and reacts to taps on preferences by their
 * key. Depending on the key, a tap opens a dialog, navigates to another screen, or opens the
 * Zendesk help center. The terms and privacy entries need a network connection and fetch their
 * URLs from SettingsViewModel inside a lifecycle coroutine. Logging out asks for confirmation,
 * waits for the view model to finish, then sends the user to StartActivity.
 */
package com.dorrator.app.settings

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.google.android.material.snackbar.Snackbar
import com.dorrator.app.MainActivity
import com.dorrator.app.R
import com.dorrator.app.StartActivity
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.utils.isNetworkAvailable

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : PreferenceFragmentCompat() {

    /**
     * Supplied by Koin through the module in SettingsModule.
     */
    private val settingsViewModel: SettingsViewModel by viewModel()

    /**
     * These keys must match the preference keys in R.xml.settings, or the when in
     * onPreferenceTreeClick matches no branch.
     */
    companion object {
        const val VERSION = "version"
        const val MY_PROFILE = "myprofile"
        const val LOGOUT = "logout"
        const val PRIVACY_POLICY = "privacypolicy"
        const val TERMS_OF_USE = "termsofuse"
        const val CONTACT_US = "contactus"
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings, rootKey)
    }

    /**
     * Assumes the host activity is MainActivity; the cast throws if it is not.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).setUpContainerView(
            getString(R.string.menu_settings),
            true,
            false,
            false,
            false,
            false,
            false
        )
    }

    /**
     * For terms or privacy taps with no connection, it shows a snackbar and returns false before
     * any navigation. Every other tap, or one made while online, is handled by key and then passed
     * to the superclass, whose result is returned.
     */
    override fun onPreferenceTreeClick(preference: Preference?): Boolean {

        if ((preference?.key == TERMS_OF_USE) || (preference?.key == PRIVACY_POLICY)) {
            context?.let {
                if (!context!!.isNetworkAvailable()) {
                    view?.let { view ->
                        Snackbar.make(view, "No connection", Snackbar.LENGTH_SHORT)
                            .show()
                    }
                    return false
                }
            }
        }

        when (preference?.key) {
            VERSION -> showAppVersionDialog()
            MY_PROFILE -> navigateToMyProfile()
            LOGOUT -> showDisconnectAccountDialog()
            TERMS_OF_USE -> navigateToTermsOfUse()
            PRIVACY_POLICY -> navigateToPrivacyPolicy()
            CONTACT_US -> navigateToZendesk()
        }
        return super.onPreferenceTreeClick(preference)
    }

    /**
     * Does nothing if the fragment is not attached to an activity.
     */
    private fun navigateToZendesk() {
        activity?.let {
            ZendeskUtil.showContactCenter(it)
        }
    }

    /**
     * The view model call runs in a coroutine tied to the fragment's lifecycle, with
     * IVSDKErrorHandler added to its context. A null URL opens nothing.
     */
    private fun navigateToPrivacyPolicy() = lifecycleScope.launch(IVSDKErrorHandler) {
        settingsViewModel.getPrivacyPolicy()?.let {
            openWebPage(it, getString(R.string.nav_privacy))
        }
    }

    private fun navigateToTermsOfUse() = lifecycleScope.launch(IVSDKErrorHandler) {
        settingsViewModel.getTermsOfService()?.let {
            openWebPage(it, getString(R.string.nav_terms))
        }
    }

    /**
     * Sends the URL and title to the web view destination as arguments under the keys EXTRA_URL
     * and EXTRA_TITLE.
     */
    private fun openWebPage(url: String, title: String) {
        findNavController().navigate(
            R.id.action_settingsFragment_to_CommonWebViewFragment,
            bundleOf(
                "EXTRA_URL" to url,
                "EXTRA_TITLE" to title
            )
        )
    }

    private fun navigateToMyProfile() = lifecycleScope.launch(IVSDKErrorHandler) {
        findNavController().navigate(R.id.action_settingsFragment_to_MyProfileFragment)
    }

    private fun showDisconnectAccountDialog() {
        context?.let { context ->
            AlertDialog.Builder(context).apply {
                setTitle(getString(R.string.dialog_disconnect_account_title))
                setMessage(getString(R.string.dialog_disconnect_account_message))
                setCancelable(true)

                // Only the OK button calls logout; cancelling just closes the dialog.
                setPositiveButton(android.R.string.ok) { _, _ ->
                    logout()
                }
                setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
            }.create().show()
        }
    }

    /**
     * The version strings are fixed here. With build number "0", the message is "Version: 7.4.1"
     * followed by a trailing newline.
     */
    private fun showAppVersionDialog() {
        val appVersion = "7.4.1"
        val appBuildNumber = "0"

        // A build number of "0" means no build number is shown
        val versionText =
            if (appBuildNumber != "0") {
                "Version: $appVersion\nBuild Number: $appBuildNumber"
            } else {
                "Version: $appVersion\n"
            }

        context?.let { context ->
            AlertDialog.Builder(context).apply {
                setTitle(getString(R.string.dialog_app_version))
                setMessage(versionText)
                setCancelable(true)
            }.create().show()
        }
    }

    /**
     * logoutUser is awaited first. If it throws, the lines after it do not run, so the user stays
     * on this screen. FLAG_ACTIVITY_CLEAR_TOP is set and the current activity is finished, so back
     * navigation does not return to settings.
     */
    private fun logout() = lifecycleScope.launch(IVSDKErrorHandler) {
        settingsViewModel.logoutUser()
        val intent = Intent(activity, StartActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        activity?.finish()
    }
}
