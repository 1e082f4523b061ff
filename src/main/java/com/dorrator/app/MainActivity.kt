/*
 * Hosts the app's screens: a navigation host driven by a bottom bar, a toolbar whose option items
 * each screen configures, and the Cast and media-player connections that screens read through
 * public properties and LiveData. Screens call setUpContainerView, which only stores flags and
 * callbacks and then invalidates the menu, so onCreateOptionsMenu is where those flags take
 * effect. Media or product ids arrive from push extras, Branch referral parameters or, for
 * queries, search intents; the push and Branch paths end in navigateToFragment, or in a
 * task-clearing relaunch of StartActivity when the user is not signed in. The media player service
 * is bound in onResume, unbound in onDestroy, and its instance is published through
 * mediaPlayerServiceLiveData.
 */
package com.dorrator.app

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.SearchManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.ShareActionProvider
import androidx.core.os.bundleOf
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import androidx.navigation.ui.setupWithNavController

import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.MediaQueue
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dorrator.app.databinding.ActivityMainBinding
import com.dorrator.app.extensions.isCasting
import com.dorrator.app.extensions.onApplicationConnectedListener
import com.dorrator.app.media.MediaPlayerService
import com.dorrator.app.review.InAppReviewManager
import com.dorrator.sdk.IVAuthenticator

import io.branch.referral.Branch

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before setContentView, so every method that reaches views through it
     * must run after onCreate.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Fetched in onCreate and fetched again in onResume; while it is null, isCasting is false and
     * the cast queue getters return null.
     */
    private var castContext: CastContext? = null
    private lateinit var shareMenuItem: MenuItem
    /**
     * Created in onCreate only when a CastContext is available; releaseCastPlayer sets it back to
     * null, and only onCreate creates it again.
     */
    var castPlayer: CastPlayer? = null
        private set

    /**
     * These four items are looked up again on every onCreateOptionsMenu pass and stay null before
     * the first pass.
     */
    private var saveMenuItem:MenuItem? = null
    private var editMenuItem:MenuItem? = null
    private var settingsMenuItem:MenuItem? = null
    private var searchMenuItem:MenuItem? = null
    /**
     * The show flags and shareLink are written by setUpContainerView and read only while the
     * options menu is built; their starting values match that method's defaults.
     */
    private var showShare = false
    private var shareLink: String? = null
    private var showSave = false
    private var showEdit = false
    private var showSearch = true
    private var showSettings = true
    /**
     * Set by setUpNavigation during onCreate; onNewIntent, navigateToSettings and
     * navigateToFragment all rely on it being set.
     */
    private lateinit var navController: NavController;
    /**
     * Cancelled in onDestroy, so coroutines started by handlePushNotification and checkUserStatus
     * stop with the activity.
     */
    val  scope = MainScope()
    /**
     * Replaced on every setUpContainerView call, so a screen that passes no callback clears the
     * one left by the previous screen.
     */
    private var onSaveSelected:(() -> Unit)? = null
    private var onEditSelected:(() -> Unit)? = null
    val isCasting get() = castContext?.isCasting ?: false
    /**
     * Key of the boolean preference that checkUserStatus reads from the app's preference file.
     */
    private val PAUSE_SUBSCRIPTION_SLUG = "pause"
    var mediaPlayerService: MediaPlayerService? = null
        private set
    /**
     * True only between onServiceConnected and a disconnect or onDestroy; isMediaPlayerAvailable
     * reports this flag.
     */
    private var isMediaPlayerServiceBound = false
    val branchMediaKey = "media"
    val branchProductKey = "product"
    val branchMediaTagsKey = "\$custom_meta_tags"
    /**
     * postValue hands the value to the main thread later, so LiveData observers may see the
     * service after the mediaPlayerService property is already set.
     */
    private val mediaPlayerServiceConnection = object : ServiceConnection {
        // Posting null tells observers to drop their reference to the lost service.
        override fun onServiceDisconnected(name: ComponentName) {
            isMediaPlayerServiceBound = false
            mediaPlayerServiceLiveData.postValue(null)
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // We've bound to MediaPlayerService, cast the IBinder and get the service instance
            val binder = service as MediaPlayerService.LocalBinder
            mediaPlayerService = binder.getService()
            mediaPlayerServiceLiveData.postValue(mediaPlayerService)
            isMediaPlayerServiceBound = true
        }
    }

    /**
     * Each step of the chain may be null, so the result is null when there is no cast context, no
     * session or no remote client; it returns the same item as getCastCurrentPlayingMediaItem.
     */
    fun getCastCurrentMediaQueueItem(): MediaQueueItem ? {
        return castContext?.sessionManager?.currentCastSession?.remoteMediaClient?.currentItem
    }

    /**
     * Null under the same conditions as the current item, when no session or remote client exists.
     */
    fun getCastMediaQueue(): MediaQueue? {
        return castContext?.sessionManager?.currentCastSession?.remoteMediaClient?.mediaQueue
    }
    
    fun getCastCurrentPlayingMediaItem(): MediaQueueItem ?{
        return castContext?.sessionManager?.currentCastSession?.remoteMediaClient?.currentItem
    }

    fun isMediaPlayerAvailable(): Boolean{
        return isMediaPlayerServiceBound
    }

    /**
     * Holds the bound service, or null after a disconnect or onDestroy.
     */
    val mediaPlayerServiceLiveData: MutableLiveData<MediaPlayerService> = MutableLiveData()

    /**
     * Values are posted by the two listeners registered in onResume.
     */
    enum class CastConnected{
        APPLICATION_CONNECTED,APPLICATION_DISCONNED
    }

    val castConnectedLiveData : MutableLiveData<CastConnected> = MutableLiveData()

    /**
     * Set from outside this class; when true, onUserLeaveHint enters picture-in-picture.
     */
    var isPlayerActive: Boolean = false

    /**
     * Each tab's item id equals a navigation destination id, which is how the controller wired in
     * setUpNavigation maps a tap to a screen; the live tab is added only when the resource flag is
     * on.
     */
    private fun createBottomNavMenu(){
        binding.bottomNavView.menu.add(Menu.NONE, R.id.homeFragment, Menu.NONE,
                getString(R.string.tab_home))
                .setIcon(R.drawable.ic_home)
        binding.bottomNavView.menu.add(Menu.NONE, R.id.categoriesFragment,
                Menu.NONE, getString(R.string.tab_categories))
                .setIcon(R.drawable.ic_categories)
        binding.bottomNavView.menu.add(Menu.NONE, R.id.libraryFragment,
                Menu.NONE, getString(R.string.tab_library))
                .setIcon(R.drawable.ic_library)
        if (resources.getBoolean(R.bool.feature_live_enabled)) {
            binding.bottomNavView.menu.add(Menu.NONE, R.id.live_nav_graph,
                    Menu.NONE, getString(R.string.tab_live))
                    .setIcon(R.drawable.ic_live) }
    }

    /**
     * setContentView must run before setUpNavigation, because findNavController looks for the nav
     * host view in the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)

        InAppReviewManager.incrementUserActionCount(this);

        setContentView(binding.root)

        setUpNavigation()

        createBottomNavMenu()

        // The toolbar's navigation icon behaves like the system back button.
        binding.toolbar.setNavigationOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View) {
                this@MainActivity.onBackPressed()
            }
        })
        setSupportActionBar(binding.toolbar)

        // Observes the shared count for this activity's lifecycle; every emitted value of 10 or
        // more calls showDialog.
        InAppReviewManager.userActionCount.observe(this) {
            if (it >= 10) {
                InAppReviewManager.showDialog(this)
            }
        }

        castContext = CastContext.getSharedInstance(this)
        val castContext = castContext
        if (castContext != null) {
            castPlayer = CastPlayer(castContext)
        }
        // Push handling is delayed two seconds, after the navigation graph and bottom menu are set
        // up; onNewIntent handles later intents immediately. A recreated activity gets its screens
        // back from the saved state, and the wait ends with the activity.
        if (savedInstanceState == null) lifecycleScope.launch { delay(2000); handlePushNotification(intent) }
    }

    /**
     * When Branch is enabled, a session starts on each onStart with the launching intent's data,
     * and results arrive in branchReferralInitListener.
     */
    public override fun onStart() {
        super.onStart()
        if (getApplicationContext().getResources().getBoolean(R.bool.feature_branch_enabled)) {
            val sessionBuilder: Branch.InitSessionBuilder = Branch.sessionBuilder(this).withCallback(branchReferralInitListener)
            sessionBuilder.withData(if (this.intent != null) this.intent.data else null).init()
        }
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not running; the connection object above
     * receives the instance.
     */
    override fun onResume() {
        super.onResume()
        Intent(this, MediaPlayerService::class.java).also { intent ->
            bindService(intent, mediaPlayerServiceConnection, Context.BIND_AUTO_CREATE)
        }
        castContext = CastContext.getSharedInstance(this)
        // The first lambda posts APPLICATION_CONNECTED and the second APPLICATION_DISCONNED to
        // castConnectedLiveData.
        castContext?.onApplicationConnectedListener({
            castConnectedLiveData.postValue(CastConnected.APPLICATION_CONNECTED)
        },{
            castConnectedLiveData.postValue(CastConnected.APPLICATION_DISCONNED)
        })
        // Registered here and removed in onPause, so "dialogNotification" broadcasts show a dialog
        // only while the activity is resumed.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mMessageReceiver, IntentFilter("dialogNotification"));
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    fun showHideToolbar(shouldShow: Boolean) {
        binding.toolbar.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * Each broadcast it receives shows a new DialogInAppNotification under the same tag.
     */
    private val mMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            DialogInAppNotification().show(supportFragmentManager, "dialogInAppTag");
        }
    }

    /**
     * Cancels pending coroutines, unbinds the service and posts null so observers release it.
     */
    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        unbindService(mediaPlayerServiceConnection)
        isMediaPlayerServiceBound = false
        mediaPlayerServiceLiveData.postValue(null)
    }

    /**
     * Picture-in-picture is entered only when a player is active and the device runs API 26 or
     * later; earlier versions do nothing.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if(isPlayerActive){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                enterPictureInPictureMode(PictureInPictureParams.Builder().build())
            }
        }
    }

    private fun setUpNavigation() {
        navController = findNavController(R.id.nav_host_fragment)
        binding.bottomNavView.setupWithNavController(navController)
    }

    /**
     * The default argument rereads the current title, so calling with no argument leaves the title
     * as it is.
     */
    fun setActionBarTitle(title: String = supportActionBar?.title.toString()) {
        supportActionBar?.title = title
    }

    /**
     * Every argument has a default, so any omitted argument resets to its default instead of
     * keeping the previous screen's value. For example, setUpContainerView(title = "Edit",
     * showSave = true, onSaveClicked = f) shows save, hides share and edit, keeps search, settings
     * and the bottom bar, and clears any edit callback; invalidateOptionsMenu then rebuilds the
     * menu.
     */
    fun setUpContainerView(
        title: String = supportActionBar?.title.toString(),
        showBack: Boolean = false,
        showShare: Boolean = false,
        showSave: Boolean = false,
        showEdit: Boolean = false,
        showSearch: Boolean = true,
        showSettings: Boolean = true,
        onSaveClicked: (() -> Unit)? = null,
        onEditClicked: (() -> Unit)? = null,
        shareActionLink: String? = null,
        showBottomNav: Boolean = true
    ) {
        setActionBarTitle(title)
        supportActionBar?.setDisplayHomeAsUpEnabled(showBack)

        this.showShare = showShare
        shareLink = shareActionLink

        this.showSave = showSave
        this.showEdit = showEdit
        this.showSearch = showSearch
        this.showSettings = showSettings

        this.onSaveSelected = onSaveClicked
        this.onEditSelected = onEditClicked

        val bottomNav: BottomNavigationView = findViewById<BottomNavigationView>(R.id.bottomNavView)!!
        bottomNav.visibility = (if (showBottomNav) View.VISIBLE else View.GONE)

        invalidateOptionsMenu()
    }

    /**
     * Inflates a new menu on each invalidation and applies the stored flags. The share intent is
     * attached only when share is shown and shareLink is non-empty, so with an empty link the item
     * is visible but has no intent. The search view is bound to this activity's searchable info.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.toolbar_options, menu)

        CastButtonFactory.setUpMediaRouteButton(applicationContext, menu, R.id.media_route_menu_item)

        shareMenuItem = menu.findItem(R.id.menu_share)
        shareMenuItem.isVisible = this.showShare
        if (showShare) {
            if (!shareLink.isNullOrEmpty()) {
                val shareActionProvider = MenuItemCompat.getActionProvider(shareMenuItem) as ShareActionProvider;
                val shareIntent = Intent(Intent.ACTION_SEND);
                shareIntent.type = "text/plain";
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Subject")
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink)
                shareActionProvider.setShareIntent(shareIntent)
                MenuItemCompat.setActionProvider(shareMenuItem, shareActionProvider);
            }
        }

        saveMenuItem = menu.findItem(R.id.menu_save)
        saveMenuItem?.isVisible = this.showSave

        editMenuItem = menu.findItem(R.id.menu_edit)
        editMenuItem?.isVisible = this.showEdit

        searchMenuItem = menu.findItem(R.id.menu_search)
        searchMenuItem?.isVisible = this.showSearch

        settingsMenuItem = menu.findItem(R.id.menu_settings)
        settingsMenuItem?.isVisible = this.showSettings

        val mgr: SearchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager

        val searchMenuItem = menu.findItem(R.id.menu_search)
        val searchView = searchMenuItem.actionView as SearchView

        searchView.setSearchableInfo(mgr.getSearchableInfo(componentName))

        return true
    }

    /**
     * Search intents open searchFragment with launchSingleTop, so a new query reuses a search
     * screen already on top instead of stacking another. Other intents become the activity's
     * intent before Branch reInit, so Branch reads the new data. Every non-null intent then goes
     * through handlePushNotification, which does nothing without ids.
     */
    override fun onNewIntent(intent: Intent?) {

        super.onNewIntent(intent)
        if (intent != null) {
            if (Intent.ACTION_SEARCH == intent.action) {
                val query = intent.getStringExtra(SearchManager.QUERY)
                navController.navigate(
                    R.id.searchFragment,
                    bundleOf("searchQuery" to query),
                    navOptions { launchSingleTop = true }
                )
            } else {
                if (getApplicationContext().getResources().getBoolean(R.bool.feature_branch_enabled)) {
                    this.setIntent(intent)
                    Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit()
                }
            }
            handlePushNotification(intent)
        }
    }

    /**
     * Home returns true right away; settings, edit and save run their action and then still return
     * the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                super.onBackPressed()
                return true
            }
            R.id.menu_settings -> navigateToSettings()
            R.id.menu_edit -> onEditSelected?.invoke()
            R.id.menu_save -> onSaveSelected?.invoke()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun navigateToSettings() {
        navController.navigate(R.id.settingsFragment)
    }

    /**
     * A missing extra reads as -1, meaning "absent". With mediaId 42 and no product id, the media
     * detail screen opens right away while the sign-in check runs in scope; if the check fails,
     * StartActivity is started with mediaId 42, product_id -1 and a cleared task.
     */
    private fun handlePushNotification(intent: Intent) {
        val mediaId = intent.getLongExtra("mediaId", -1L)
        val productId = intent.getLongExtra("product_id", -1L)

        if (mediaId != -1L || productId != -1L) {
            scope.launch {
                val isSignedIn = IVAuthenticator.verifyIfUserIsLoggedIn()
                if (!isSignedIn) {
                    val intent = Intent(this@MainActivity, StartActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra("mediaId", mediaId)
                        putExtra("product_id", productId)
                    }
                    // Request code 0 means every send here reuses one PendingIntent identity; the
                    // update flag puts this intent's ids into it.
                    PendingIntent
                        .getActivity(
                            this@MainActivity,
                            0,
                            intent,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                        .send()
                }
            }

            // Runs at once, without waiting for the sign-in check above.
            navigateToFragment(mediaId, productId)
        }

    }

    /**
     * When both ids are set, both screens are pushed, media first, so the product screen ends on
     * top; either screen gets is_notification_launch set to true.
     */
    fun navigateToFragment(mediaId: Long, productId: Long) {
        if (mediaId != -1L) {
            navController.navigate(R.id.mediaDetailFragment, bundleOf(
                "mediaId" to mediaId,
                "is_notification_launch" to true
            ))
        }
        if (productId != -1L) {
            navController.navigate(R.id.productDetailFragment, bundleOf("product_id" to productId, "is_notification_launch" to true))
        }
    }

    /**
     * Ends the current session with remote playback stopped, then stops and releases the local
     * cast player and clears its listener; afterwards castPlayer is null, so later calls through
     * it are skipped.
     */
    fun releaseCastPlayer() {
        val castContext = CastContext.getSharedInstance(this)
        val sessionManager = castContext.sessionManager
        sessionManager.endCurrentSession(true)
        castPlayer?.stop(true)
        castPlayer?.setSessionAvailabilityListener(null)
        castPlayer?.release()
        castPlayer = null

    }

    /**
     * An error is only logged; any parameters still present are processed. Ids come from the media
     * and product keys, and navigation happens only after the sign-in check passes; otherwise
     * StartActivity is relaunched with both ids.
     */
    private val branchReferralInitListener = Branch.BranchReferralInitListener { referringParams, error ->
        if (error != null) Log.e(IVApplication.TAG, "branch error ${error.message}")
        if (referringParams != null) {

            // -1 again means "absent".
            var mediaId = -1L
            var productId = -1L
            if (referringParams.has(branchMediaKey)) {
                mediaId = referringParams.getLong(branchMediaKey)
            }
            if (referringParams.has(branchProductKey)) {
                productId = referringParams.getLong(branchProductKey)
            }
            lifecycleScope.launch {
                val isSignedIn = IVAuthenticator.verifyIfUserIsLoggedIn()
                if (!isSignedIn) {
                    val intent: Intent = Intent(this@MainActivity, StartActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra("mediaId", mediaId)
                        putExtra("product_id", productId)
                    }
                    PendingIntent
                            .getActivity( this@MainActivity, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                            .send() } else {
                    navigateToFragment(mediaId, productId)
                }
            }
        }
    }

    /**
     * Both conditions must hold before AccountPausedActivity opens and this activity finishes: the
     * fetched status equals "PAUSED" in any letter case, and the stored pause preference is true.
     */
    fun checkUserStatus(){
        this.scope.launch {
            IVAuthenticator.fetchUserStatus()
            if (IVAuthenticator.getCurrentUserStatus().equals("PAUSED", ignoreCase = true)) {
                val prefs: SharedPreferences = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                val pauseSubscription: Boolean = prefs.getBoolean(PAUSE_SUBSCRIPTION_SLUG, false)
                if (pauseSubscription) {
                    startActivity(Intent(this@MainActivity, AccountPausedActivity::class.java))
                    finish()
                }
            }
        }
    }
}
