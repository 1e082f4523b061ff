/*
 * Builds the configuration that the Cast framework reads through OptionsProvider. The notification
 * options and the media options both route to ExpandedControlsActivity, and they are wrapped in
 * CastOptions for a single receiver application. Neither method uses its Context argument.
 */
package com.dorrator.live.player.cast

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions

@Suppress("unused")
class CastOptionsProvider : OptionsProvider {

    @Suppress("unused")
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null

    override fun getCastOptions(context: Context): CastOptions {
        val notificationOptions = NotificationOptions.Builder()
            .setTargetActivityClassName(ExpandedControlsActivity::class.java.name)
            .build()

        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(ExpandedControlsActivity::class.java.name)
            .build()

        // Passing true to setStopReceiverApplicationWhenEndingSession means that ending the
        // session also shuts down the receiver application instead of leaving it running.
        return CastOptions.Builder()
            .setReceiverApplicationId("CC1AD845")
            .setStopReceiverApplicationWhenEndingSession(true)
            .setCastMediaOptions(mediaOptions)
            .build()
    }
}
