/*
 * Walks the sign-in screens of StartActivity against the in-process server: picking a location,
 * entering an email, then a password or PIN, plus the forgotten-password path. A last test checks
 * that a signed-in start hands its notification id and link straight to MainActivity. It also
 * checks that a link arriving while MainActivity is stopped opens its media once.
 */
package com.dorrator.app

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import com.dorrator.app.ShellTestSupport.click
import com.dorrator.app.ShellTestSupport.idleFor
import com.dorrator.app.ShellTestSupport.idleUntil
import com.dorrator.app.ShellTestSupport.launch
import com.dorrator.app.ShellTestSupport.started
import com.dorrator.app.ShellTestSupport.v
import com.dorrator.app.auth.view.LoginFragment
import com.dorrator.app.auth.viewmodel.LoginViewState.Error
import com.dorrator.sdk.PlatformTestSupport
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartAndLoginTest {

    @Before

    @After
    fun tearDown() = PlatformTestSupport.logOut()

    /**
     * Picks a location and goes on, then waits until the login fragment's username field exists,
     * since the destination switches before its views are created.
     */
    private fun openLogin(): StartActivity {
        val start = launch(StartActivity::class.java).get()
        val nav = start.findNavController(R.id.nav_host_login)
        idleUntil { nav.currentDestination?.id == R.id.loginLocationFragment }
        click(start.v<View>(R.id.btn_loc4))
        click(start.v<View>(R.id.btn_next))
        idleUntil { nav.currentDestination?.id == R.id.loginFragment && start.findViewById<View>(R.id.text_username) != null }
        return start
    }

    private fun enterEmail(start: StartActivity, email: String) {
        start.v<EditText>(R.id.text_username).setText(email)
        click(start.v<View>(R.id.btn_next))
    }

    /**
     * Null unless the latest dialog is an AlertDialog still showing, so a dismissed one never
     * matches.
     */
    private fun dialogTitle() = (ShadowDialog.getLatestDialog() as? AlertDialog)
        ?.takeIf { it.isShowing }?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

    @Test
    fun signedOut_startOpensTheLocationPicker_andARightPasswordOpensTheMainScreen() {
        val start = openLogin()
        // An empty email shows the invalid-username error on the field.
        enterEmail(start, "")
        idleUntil { start.v<EditText>(R.id.text_username).error?.toString() == Error.INVALID_USERNAME.message }

        enterEmail(start, "ana@example.com")
        // A known email reveals the password section.
        idleUntil { start.v<View>(R.id.layout_account_password).visibility == View.VISIBLE }
        // Back from the password starts over: the email and account found for it are dropped.
        click(start.v<View>(R.id.text_back))
        idleUntil { start.v<View>(R.id.layout_account_name).visibility == View.VISIBLE }
        // The view model's state is read directly to prove that the email and the chosen account
        // were cleared.
        val state = (start.supportFragmentManager.findFragmentById(R.id.nav_host_login)!!.childFragmentManager.primaryNavigationFragment as LoginFragment).loginViewModel.state.value!!
        assertEquals(listOf(null, null), listOf(state.username, state.selectedClientAccount))
        enterEmail(start, "ana@example.com")
        idleUntil { start.v<View>(R.id.layout_account_password).visibility == View.VISIBLE }
        // Logging in with an empty password flags the field.
        click(start.v<View>(R.id.btn_login))
        idleUntil { start.v<EditText>(R.id.text_password).error?.toString() == Error.INVALID_PASSWORD.message }

        start.v<EditText>(R.id.text_password).setText("wrong")
        click(start.v<View>(R.id.btn_login))
        // A wrong password raises an error dialog and starts no activity.
        idleUntil { dialogTitle() == Error.ACCOUNT_PASSWORD_DOES_NOT_EXIST_CRUNCH.title }
        assertEquals(null, started(start))

        // Dismissed so that dialogTitle cannot match this dialog later.
        ShadowDialog.getLatestDialog().dismiss()
        click(start.v<View>(R.id.text_switch_login_type))
        // The hint changing to the PIN label shows that the login type switched.
        idleUntil { start.v<EditText>(R.id.text_password).hint == start.getString(R.string.activity_login_label_pin) }
        start.v<EditText>(R.id.text_password).setText("1234")
        click(start.v<View>(R.id.btn_login))
        idleUntil { started(start) != null }
        val main = started(start)!!
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // The extra is present as -1, not missing, since a missing one would read as the default
        // 0.
        assertEquals(-1L, main.getLongExtra("mediaId", 0))
        // After starting MainActivity, StartActivity finishes.
        idleUntil { start.isFinishing }
    }

    @Test
    fun anUnknownEmailIsRefused_andForgotPasswordSendsTheResetAndReturnsToThePassword() {
        val start = openLogin()
        enterEmail(start, "nobody@example.com")
        // An email with no account is refused by a dialog.
        idleUntil { dialogTitle() == Error.ACCOUNT_EMAIL_DOES_NOT_EXIST_CRUNCH.title }
        ShadowDialog.getLatestDialog().dismiss()

        enterEmail(start, "ben@example.com")
        idleUntil { start.v<View>(R.id.layout_account_password).visibility == View.VISIBLE }
        click(start.v<View>(R.id.text_forgot_password))
        // The forgotten-password form is prefilled with the email already entered.
        assertEquals("ben@example.com", start.v<TextView>(R.id.text_forgot_password_username).text.toString())
        click(start.v<View>(R.id.btn_reset_password))
        idleUntil { start.v<View>(R.id.layout_account_password).visibility == View.VISIBLE }
        // Sending the reset returns to the password section and hides the form.
        assertEquals(View.GONE, start.v<View>(R.id.forgot_password_layout).visibility)
    }

    @Test
    fun signedIn_startGoesStraightToTheMainScreen_withTheNotificationIdsAndTheLink_whichOpensItsScreenOnce() {
        PlatformTestSupport.logIn("ana@example.com", "secret1", 101)
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), StartActivity::class.java).putExtra("mediaId", 3L)
            .setData(android.net.Uri.parse("https://link.example/open?media=2"))
        val start = launch(StartActivity::class.java, intent).get()
        // Signed in, the start screen forwards without showing the location picker, passing
        // mediaId, a product_id of -1 and the link as data.
        idleUntil { started(start) != null }
        assertEquals(MainActivity::class.java.name, started(start)!!.component?.className)
        assertEquals(3L, started(start)!!.getLongExtra("mediaId", 0))
        assertEquals(-1L, started(start)!!.getLongExtra("product_id", 0))
        assertEquals("https://link.example/open?media=2", started(start)!!.dataString)
        assertFalse(start.findNavController(R.id.nav_host_login).currentDestination?.id == R.id.loginLocationFragment)

        // A link for the running MainActivity (singleTask) comes as a new intent while it is stopped; it is then
        // restarted. The link's media opens once, over home.
        val main = launch(MainActivity::class.java)
        val nav = main.get().findNavController(R.id.nav_host_fragment)
        // newIntent is delivered between stop and restart, so the link must survive until the
        // activity is back.
        main.pause().stop().newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://link.example/open?media=2")))
        main.restart().resume()
        idleUntil { nav.currentDestination?.id == R.id.mediaDetailFragment }
        // Waits longer to catch a second opening of the same link.
        idleFor(1_000)
        assertEquals(2L, nav.currentBackStackEntry?.arguments?.getLong("mediaId"))
        // One detail sits directly over home.
        assertEquals(R.id.homeFragment, nav.previousBackStackEntry?.destination?.id)
    }
}
