/*
 * Builds and starts the Zendesk help center activity. Labels come from the zendesk_labels string
 * array, and request tags come from fixed values plus the installed package's version name.
 * showContactCenter starts the intent built by getHelpCenterIntent.
 */
package com.dorrator.app.settings

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import com.dorrator.app.R

import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.HelpCenterConfiguration
import zendesk.support.request.RequestConfiguration

object ZendeskUtil {

    /**
     * If the package lookup fails, the tag stays "Game:" and the error is only printed. A version
     * name of "2.3" gives the tag "Game:2.3". A null version name gives "Game:null".
     */
    private fun getTags(context: Context): List<String> {
        var gameName = "Game:"
        try {
            gameName +=
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return listOf(
            "Android",
            "SDK:5.0.9",
            gameName,
            "APP:sample_studio"
        )
    }

    fun showContactCenter(context: Context) {
        context.startActivity(getHelpCenterIntent(context))
    }

    /**
     * The same label array is spread into varargs for both the help center configuration and the
     * activity builder. The tags go only into the request configuration.
     */
    fun getHelpCenterIntent(context: Context): Intent {
        val labelNames = context.resources.getStringArray(R.array.zendesk_labels)

        val helpCenterConfig = HelpCenterConfiguration.Builder()
            .withLabelNames(*labelNames)
            .config()

        val requestConfig = RequestConfiguration.Builder()
            .withTags(getTags(context))
            .config()

        return HelpCenterActivity.builder()
            .withLabelNames(*labelNames)
            .intent(context, helpCenterConfig, requestConfig)
    }
}
