/*
 * Performs process-wide startup once, when the application is created. It initialises the SDK in
 * its production environment and the Zendesk support client, then starts Koin dependency injection
 * with the app's feature modules. It also enables Crashlytics, starts messaging and registers the
 * notification channel, initialises Branch when the resource flag allows it, and stores the
 * primary theme colour for the live module. Koin is started here, before any activity runs,
 * because screens such as AccountPausedActivity resolve their view models through `by
 * viewModel()`. The class is open so that it can be subclassed.
 */
package com.dorrator.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.multidex.MultiDexApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorrator.app.auth.di.authenticationModule
import com.dorrator.app.categories.di.categoryModule
import com.dorrator.app.favorites.favoriteModule
import com.dorrator.app.filter.di.filterModule
import com.dorrator.app.home.di.homeModule
import com.dorrator.app.library.di.libraryModule
import com.dorrator.app.media.di.mediaModule
import com.dorrator.app.messages.Messages
import com.dorrator.app.offline.di.offlineModule
import com.dorrator.app.playlist.playlistModule
import com.dorrator.app.product.di.productModule
import com.dorrator.app.profile.di.profileModule
import com.dorrator.app.search.searchModule
import com.dorrator.app.settings.settingsModule
import com.dorrator.live.di.liveModule
import com.dorrator.live.utils.ThemeColorUtils
import com.dorrator.sdk.Environment
import com.dorrator.sdk.IVSDK
import io.branch.referral.Branch
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import zendesk.core.Zendesk
import zendesk.support.Support

open class IVApplication : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()

        //initialize SDK
        IVSDK.init(this, Environment.PROD)
        // The empty observer is never removed, so the SDK error LiveData stays active for the life
        // of the process, yet nothing here reacts to its values.
        IVSDK.errorLiveData.observeForever { }

        //initialize third party services
        initZendesk()
        initAppDI()

        initFirebase()

        // Branch is initialised only when the boolean resource is true, so a build can switch it
        // off through resources alone.
        if (applicationContext.resources.getBoolean(R.bool.feature_branch_enabled)) initBranch()

        // A static field is shared with the live module so that code there can use the app's
        // primary colour without a Context.
        ThemeColorUtils.colorPrimary = ContextCompat.getColor(this, R.color.colorPrimary)
    }

    private fun initZendesk() {
        // The base URL, application ID and OAuth client ID all come from string resources.
        Zendesk.INSTANCE.init(
                this,
                getString(R.string.zendesk_url),
                getString(R.string.zendesk_application_id),
                getString(R.string.zendesk_oauth_client_id)
        )
        // Support takes the already-initialised Zendesk instance, so it must come after
        // Zendesk.INSTANCE.init.
        Support.INSTANCE.init(Zendesk.INSTANCE)
    }

    private fun initFirebase() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Enable Crashlytics collection.
        crashlytics.setCrashlyticsCollectionEnabled(true)
        Messages.start(this)
        createNotificationChannel()
    }

    private fun createNotificationChannel() {
        // Android O requires a Notification Channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.channel_name)
            val description = getString(R.string.channel_description)
            // The channel ID is "1", and notifications must be posted with the same ID to appear
            // in this channel. Running this on every start does not duplicate it, because
            // recreating an existing ID only updates its name and description.
            val channel = NotificationChannel("1", name, NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = description

            // Register the channel with the system.
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun initAppDI() {
        startKoin {
            // Koin logs only at error level.
            androidLogger(Level.ERROR)
            androidContext(this@IVApplication)
            // Every definition that is injected anywhere in the app has to be declared in one of
            // these modules, or resolution fails at runtime when it is first requested.
            modules(
                listOf(
                    authenticationModule,
                    homeModule,
                    mediaModule,
                    productModule,
                    categoryModule,
                    offlineModule,
                    libraryModule,
                    playlistModule,
                    favoriteModule,
                    searchModule,
                    settingsModule,
                    filterModule,
                    liveModule,
                    profileModule
                )
            )
        }
    }

    private fun initBranch() {
        Branch.enableLogging()
        // This creates the Branch singleton for the application context. Logging is switched on
        // whenever the feature flag enables Branch.
        Branch.getAutoInstance(this)
    }

    companion object {
        const val TAG = "IVApplication"
    }
}
