/*
 * Drives the real MainActivity in Robolectric against seeded accounts. Each test logs in, launches
 * the activity and pumps the main looper until the expected navigation, started activity or dialog
 * appears. It then checks back stacks, extras and stored state. Logging out resets the accounts
 * shared through PlatformTestSupport.
 */
package com.dorrator.app

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import com.dorrator.app.ShellTestSupport.click
import com.dorrator.app.ShellTestSupport.idleFor
import com.dorrator.app.ShellTestSupport.idleUntil
import com.dorrator.app.ShellTestSupport.launch
import com.dorrator.app.ShellTestSupport.started
import com.dorrator.app.ShellTestSupport.v
import com.dorrator.app.review.InAppReviewManager
import com.dorrator.app.settings.SettingsFragment
import androidx.preference.Preference
import com.dorrator.sdk.IVAuthenticator
import com.dorrator.sdk.PlatformTestSupport
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before

    @After
    fun tearDown() = PlatformTestSupport.logOut()

    private fun main(intent: Intent = Intent(app, MainActivity::class.java)) = launch(MainActivity::class.java, intent).get()

    /**
     * Null when no dialog has been shown or the latest one is not an AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as? AlertDialog

    @Test
    fun aNotificationWithAMediaId_opensThatMediaDetail_once() {
        PlatformTestSupport.logIn("ana@example.com", "secret1", 101)
        val controller = launch(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("mediaId", 3L))
        val main = controller.get()
        val nav = main.findNavController(R.id.nav_host_fragment)
        // The launch first lands on home, and the media detail is opened from the extra
        // afterwards.
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        idleUntil { nav.currentDestination?.id == R.id.mediaDetailFragment }
        assertEquals(3L, nav.currentBackStackEntry?.arguments?.getLong("mediaId"))
        // No other activity was started: the extra is handled inside MainActivity.
        assertEquals(null, started(main))
        // Turning the phone recreates the activity: the detail comes back once, over home.
        val again = controller.recreate().get().findNavController(R.id.nav_host_fragment)
        // Gives any repeated handling of the extra time to push a second detail before the stack
        // is checked.
        idleFor(2_500)
        assertEquals(listOf(R.id.mediaDetailFragment, R.id.homeFragment), listOf(again.currentDestination?.id, again.previousBackStackEntry?.destination?.id))
    }

    @Test
    fun settings_logOut_returnsToTheStartScreen() {
        PlatformTestSupport.logIn("ana@example.com", "secret1", 101)
        val main = main()
        shadowOf(main).clickMenuItem(R.id.menu_settings)
        idleUntil { main.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.settingsFragment }
        // The destination changes before its fragment is committed, so the test waits for the
        // fragment itself.
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        idleUntil { host.primaryNavigationFragment is SettingsFragment }
        val settings = host.primaryNavigationFragment as SettingsFragment
        settings.findPreference<Preference>(SettingsFragment.LOGOUT)!!.performClick()
        idleUntil { latestDialog()?.isShowing == true }
        latestDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { started(main)?.component?.className == StartActivity::class.java.name }
        // Confirming the dialog removed every stored account and finished MainActivity.
        assertTrue(PlatformTestSupport.accounts().isEmpty())
        assertTrue(main.isFinishing)
    }

    @Test
    fun aPausedAccount_showsThePausedScreen_whichOpensManageSubscriptionAndLogsOut() {
        PlatformTestSupport.logIn("ben@example.com", "secret2", 101)
        // commit writes synchronously, so the flag is set before the activity is launched.
        app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit().putBoolean("pause", true).commit()
        val main = main()
        // Called directly. The test then expects it to start AccountPausedActivity and finish
        // MainActivity.
        main.checkUserStatus()
        idleUntil { started(main)?.component?.className == AccountPausedActivity::class.java.name }
        assertTrue(main.isFinishing)

        // Robolectric only records the started intent, so the paused screen is launched separately
        // to test its button.
        val paused = launch(AccountPausedActivity::class.java).get()
        click(paused.v(R.id.btn_next))
        idleUntil { started(paused)?.action == Intent.ACTION_VIEW }
        assertEquals("https://www.gym-portal.example/accounts/subscriptions", started(paused)!!.dataString)
        // The test expects the button to log out as well, leaving no stored account.
        idleUntil { PlatformTestSupport.accounts().isEmpty() }
    }

    @Test
    fun theTenthAction_offersToRateTheApp_once() {
        PlatformTestSupport.logIn("ana@example.com", "secret1", 101)
        // Nine actions are counted before launch, and the rating prompt is expected once
        // MainActivity starts.
        repeat(9) { InAppReviewManager.incrementUserActionCount(app) }
        main()
        idleUntil { latestDialog()?.isShowing == true }
        assertEquals(app.getString(R.string.dialog_thank_you_for_using_app),
            latestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // A nonzero LastReview shows that the time of this prompt was stored.
        assertTrue(app.getSharedPreferences("InAppReview", Context.MODE_PRIVATE).getLong("LastReview", 0) > 0)
    }

}
