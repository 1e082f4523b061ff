/*
 * Runs a login screen that takes the user from a username panel to a password or PIN panel, and
 * also shows a forgot-password panel and error dialogs. Clicks pass input to LoginViewModel. The
 * view model's state LiveData, observed in setUpObservers, then picks which panel method runs, so
 * panels follow state changes rather than clicks. onResume starts an optional background video and
 * reads the location argument into both the view model and a subtitle label, and onPause destroys
 * the player. On successful authentication the fragment opens MainActivity and finishes its host
 * activity, and links tapped in error dialogs open an in-app web view.
 */
package com.dorrator.app.auth.view

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.text.Spannable
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.dorrator.app.MainActivity
import com.dorrator.app.R
import com.dorrator.app.auth.viewmodel.LoginViewModel
import com.dorrator.app.auth.viewmodel.LoginViewState
import com.dorrator.app.databinding.FragmentLoginBinding
import com.dorrator.app.settings.ZendeskUtil
import com.dorrator.app.utils.CustomLinkMovementMethod
import com.dorrator.sdk.authentication.AuthenticationType
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Must sit inside a navigation host, because navigateToWebView calls findNavController. The Koin
 * viewModel delegate supplies the LoginViewModel and scopes it to this fragment.
 */
class LoginFragment : Fragment() {

    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException. It is internal, like loginViewModel, showLoading and
     * showEnterPassword, so other code in the module can reach it, such as the listener objects
     * that are handed this fragment.
     */
    internal lateinit var binding: FragmentLoginBinding
    internal val loginViewModel: LoginViewModel by viewModel()
    /**
     * Holds only the latest dialog built by the two highlighted-error methods. Each of them
     * dismisses it first, so no more than one of those dialogs is shown at a time. showDialog
     * never stores its dialog here.
     */
    var alertDialog: AlertDialog? = null

    /**
     * Re-read from the arguments on every resume, and null when no location argument was given.
     */
    private var location: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater. attachToRoot is false because the
        // fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_login, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iconHelp.setOnClickListener { navigateToZendesk() }
        binding.btnNext.setOnClickListener(NextButtonClickListener(this))
        binding.textForgotPassword.setOnClickListener { showForgotPassword() }
        // The password text is read when the button is clicked, not when the listener is set.
        binding.btnLogin.setOnClickListener { loginViewModel.login(binding.textPassword.text.toString()) }
        // Only asks the view model to reset. The panels change only if that results in a new state
        // being emitted.
        binding.textBack.setOnClickListener { loginViewModel.resetView() }
        // The alternative-login link just triggers the activity's back handling.
        binding.mTextViewDiffLoginOption.setOnClickListener { requireActivity().onBackPressed() }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. LiveData
        // sends the current state, if one exists, as soon as the observer becomes active.
        setUpObservers()
    }

    override fun onResume() {
        super.onResume()
        // getIdentifier returns 0 when the package has no raw resource named login_video, and the
        // video view is then hidden. Otherwise the player is started on every resume, which
        // matches its destruction in onPause.
        val identifier = resources.getIdentifier("login_video", "raw", activity?.packageName)
        if (identifier == 0){
            binding.backgroundVideoView.visibility = View.GONE
        }
        else{
            binding.backgroundVideoView.videoResId = identifier
            binding.backgroundVideoView.visibility = View.VISIBLE
            binding.backgroundVideoView.startMediaPlayer()
        }
        // A missing argument sends null to the view model and leaves both the link and the label
        // untouched. For example, "ca" shows the link and the Canada description. "digital" and
        // "digital1" share one string. An unknown value shows the link but does not change the
        // label.
        location = arguments?.getString(ARG_LOCATION)
        loginViewModel.setLocation(location)
        if(location != null) {
            binding.mTextViewDiffLoginOption.visibility = View.VISIBLE
            location?.let {
                when (it) {
                    "digital" -> {
                        binding.location.text = resources.getString(R.string.crunch_plus_member)
                        binding.location.visibility = View.VISIBLE
                    }
                    "digital1" -> {
                        binding.location.text = resources.getString(R.string.crunch_plus_member)
                        binding.location.visibility = View.VISIBLE
                    }
                    "us" -> {
                        binding.location.text = resources.getString(R.string.login_description_crunch_us)
                        binding.location.visibility = View.VISIBLE
                    }
                    "ca" -> {
                        binding.location.text = resources.getString(R.string.login_description_crunch_ca)
                        binding.location.visibility = View.VISIBLE
                    }
                    "au" -> {
                        binding.location.text = resources.getString(R.string.login_description_crunch_live)
                        binding.location.visibility = View.VISIBLE
                    }

                    else -> {
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Because the player is destroyed on each pause, onResume has to start it again.
        binding.backgroundVideoView.destroyMediaPlayer()
    }

    private fun setUpObservers() {
        // A null state or null status falls through to else and changes nothing. ERROR uses !!, so
        // an ERROR state must carry a non-null error or this throws NullPointerException.
        loginViewModel.state.observe(viewLifecycleOwner, Observer { state ->
            when (state?.status) {
                LoginViewState.Status.LOADING -> showLoading()
                LoginViewState.Status.ERROR -> showError(state.error!!)
                LoginViewState.Status.AUTHENTICATED -> navigateToHome()
                LoginViewState.Status.ENTER_USERNAME -> showEnterUsername()
                LoginViewState.Status.ENTER_PASSWORD -> showEnterPassword()
                LoginViewState.Status.ENTER_PIN -> showEnterPin()
                else -> {
                }
            }
        })
    }

    /**
     * Only turns loading on. Each panel method turns it off again with setIsLoading(false).
     */
    internal fun showLoading() = binding.setIsLoading(true)

    /**
     * Username and password problems are shown as field errors. Credential, reset and connection
     * errors open a plain dialog, and the account-not-found and membership errors open the
     * highlighted dialogs. Any other error is ignored.
     */
    private fun showError(error: LoginViewState.Error) {
        when (error) {
            LoginViewState.Error.INVALID_USERNAME -> binding.textUsername.error = error.message
            LoginViewState.Error.INVALID_PASSWORD -> binding.textPassword.error = error.message
            LoginViewState.Error.INVALID_CREDENTIALS -> showDialog(error)
            LoginViewState.Error.RESET_PASSWORD_ERROR -> showDialog(error)
            LoginViewState.Error.NO_CONNECTION -> showDialog(error)
            LoginViewState.Error.ACCOUNT_DOES_NOT_EXIST -> binding.textUsername.error = error.message
            LoginViewState.Error.ACCOUNT_EMAIL_DOES_NOT_EXIST_CRUNCH -> showCrunchErrorDialog(error,"email")
            LoginViewState.Error.ACCOUNT_PASSWORD_DOES_NOT_EXIST_CRUNCH -> showCrunchErrorDialog(error,"password")
            // The price picks the highlighted words: the add-on price, or none with no membership.
            LoginViewState.Error.ACCOUNT_ACTIVE_MEMBERSHIP_199 -> showCrunchPriceErrorDialog(error,199F)
            LoginViewState.Error.ACCOUNT_NO_ACTIVE_MEMBERSHIP -> showCrunchPriceErrorDialog(error,0F)
            else -> {
            }
        }
    }

    private fun showDialog(error: LoginViewState.Error) {
        // The dialog cannot be cancelled, so OK is the only way out. OK clears the error and
        // always returns to the password panel, even for RESET_PASSWORD_ERROR or NO_CONNECTION.
        AlertDialog.Builder(requireContext())
            .setTitle(error.title)
            .setMessage(error.message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                loginViewModel.clearError()
                showEnterPassword()
            }.show()
    }

    private fun showCrunchErrorDialog(error: LoginViewState.Error,input:String) {
        // Dismisses any highlighted dialog that is still showing before a new one replaces the
        // reference.
        if (alertDialog != null)
            if (alertDialog!!.isShowing)
                alertDialog?.dismiss()

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(error.title)
        // The cast throws ClassCastException if fromHtml does not return a mutable Spannable.
        val spannable = Html.fromHtml(error.message) as Spannable
        // Its own onClick does nothing, so this span only restyles text: it removes the underline
        // and sets a fixed colour.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false;
                ds.color = Color.parseColor("#FF591B")
            }
        }
        // Highlights a fixed character range of the message text
        if(input.equals("email"))
            // The end index is exclusive, so 60 to 68 covers 8 characters, and 55 to 63 for
            // password also covers 8. The plain text must be at least that long, or setSpan throws
            // IndexOutOfBoundsException. Any other input adds no span.
            spannable.setSpan(clickableSpan, 60, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        else if(input.equals("password"))
            spannable.setSpan(clickableSpan, 55, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setMessage(spannable)
        // Try again clears the error and returns to the username panel.
        builder.setNegativeButton(R.string.text_try_again, object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
                loginViewModel.clearError()
                showEnterUsername()
                di.dismiss()
            }
        })
        // The dialog is shown before the lookup because its message TextView only exists after
        // show. A lookup before that would return null and the cast would throw.
        alertDialog = builder.create()
        alertDialog?.show()
        val textView = alertDialog?.findViewById<View>(android.R.id.message) as TextView
        // Links in the message become tappable. A tap clears the error, dismisses this dialog and
        // opens the URL in the web view destination.
        textView.movementMethod = CustomLinkMovementMethod.getInstance(requireActivity(), object : CustomLinkMovementMethod.OpenWebView{
            override fun openWebView(url: String) {
                loginViewModel.clearError()
                alertDialog?.dismiss()
                navigateToWebView(url)
            }
        })
    }

    /**
     * Follows the same flow as showCrunchErrorDialog, but the price chooses the span. Exact float
     * equality works here because callers pass the literals 199F or 0F. For example, 199F colours
     * characters 94 to 101, which is 8 characters. Any other price adds no span.
     */
    private fun showCrunchPriceErrorDialog(error: LoginViewState.Error, price:Float) {
        if (alertDialog != null)
            if (alertDialog!!.isShowing)
                alertDialog?.dismiss()

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(error.title)
        val spannable = Html.fromHtml(error.message) as Spannable
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false;
                ds.color = Color.parseColor("#FF591B")
            }
        }
        // Highlights a fixed character range of the message text
        if(price ==199F)
            spannable.setSpan(clickableSpan, 94, 102, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        else if(price ==0F)
            spannable.setSpan(clickableSpan, 68, 76, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setMessage(spannable)
        builder.setNegativeButton(R.string.text_try_again, object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
                loginViewModel.clearError()
                showEnterUsername()
                di.dismiss()
            }
        })
        alertDialog = builder.create()
        alertDialog?.show()
        val textView = alertDialog?.findViewById<View>(android.R.id.message) as TextView
        textView.movementMethod = CustomLinkMovementMethod.getInstance(requireActivity(), object : CustomLinkMovementMethod.OpenWebView{
            override fun openWebView(url: String) {
                loginViewModel.clearError()
                alertDialog?.dismiss()
                navigateToWebView(url)
            }
        })
    }

    /**
     * Re-enables btnNext and resets it to full opacity, so whatever state the button was left in
     * is cleared whenever the user returns here.
     */
    private fun showEnterUsername() {
        binding.layoutAccountName.visibility = View.VISIBLE
        binding.layoutAccountPassword.visibility = View.GONE
        binding.forgotPasswordLayout.visibility = View.GONE
        binding.textWelcome.visibility = View.VISIBLE
        binding.btnNext.alpha = 1f
        binding.btnNext.isEnabled = true
        binding.setIsLoading(false)
    }

    /**
     * Empties the field every time, so an error that leads back here leaves a blank password. The
     * switch link is re-bound on each call so that it requests PIN login.
     */
    internal fun showEnterPassword() {
        binding.setIsLoading(false)
        binding.layoutAccountName.visibility = View.GONE
        binding.layoutAccountPassword.visibility = View.VISIBLE
        binding.forgotPasswordLayout.visibility = View.GONE
        binding.textSwitchLoginType.text = getString(R.string.activity_login_label_login_with_pin)
        binding.textWelcome.visibility = View.VISIBLE
        binding.textPassword.setHint(R.string.activity_login_label_password)
        binding.textPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.textPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.textForgotPassword.visibility = View.VISIBLE
        binding.textForgotPassword.text = getString(R.string.activity_login_text_forgot_password)
        binding.textPassword.setText("")
        binding.textSwitchLoginType.setOnClickListener { loginViewModel.changeLoginType(AuthenticationType.PIN) }
    }

    /**
     * Mirrors showEnterPassword but takes numeric input, still masked, and hides forgot-password.
     * The switch link asks for password login.
     */
    private fun showEnterPin() {
        binding.setIsLoading(false)
        binding.layoutAccountName.visibility = View.GONE
        binding.layoutAccountPassword.visibility = View.VISIBLE
        binding.forgotPasswordLayout.visibility = View.GONE
        binding.textSwitchLoginType.text = getString(R.string.activity_login_label_login_with_password)
        binding.forgotPasswordLayout.visibility = View.GONE
        binding.textWelcome.visibility = View.VISIBLE
        binding.textPassword.setHint(R.string.activity_login_label_pin)
        binding.textPassword.inputType = InputType.TYPE_CLASS_NUMBER
        binding.textPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.textForgotPassword.visibility = View.GONE
        binding.textPassword.setText("")
        binding.textSwitchLoginType.setOnClickListener { loginViewModel.changeLoginType(AuthenticationType.PASSWORD) }
    }

    /**
     * Fills in the username from the current state value, and a null state leaves that text empty.
     * A new reset listener is attached on each call.
     */
    private fun showForgotPassword() {
        binding.setIsLoading(false)
        binding.textWelcome.visibility = View.GONE
        binding.layoutAccountName.visibility = View.GONE
        binding.layoutAccountPassword.visibility = View.GONE
        binding.forgotPasswordLayout.visibility = View.VISIBLE

        val loginViewState = loginViewModel.state.value
        binding.textForgotPasswordUsername.text = loginViewState?.username
        binding.btnResetPassword.setOnClickListener(ResetPasswordClickListener(this))
    }

    private fun navigateToHome() {
        activity?.apply {
            // Both extras default to -1 when the host intent does not carry them, and are passed
            // on to MainActivity.
            val mediaId = activity?.intent?.getLongExtra("mediaId", -1)
            val productId = activity?.intent?.getLongExtra("product_id", -1)
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("mediaId", mediaId)
            intent.putExtra("product_id", productId)
            startActivity(intent)
            // Finishing the host activity means Back from MainActivity does not return to the
            // login screen.
            finish()
        }
    }

    private fun navigateToWebView(url: String) {
        // The URL goes under the key "EXTRA_URL", and the current navigation graph must define
        // this action.
        findNavController().navigate(R.id.action_loginFragment_webview,
            bundleOf("EXTRA_URL" to url)
        )
    }

    private fun navigateToZendesk() {
        // Does nothing when the fragment is detached or the helper returns no intent.
        val intent = context?.let { ZendeskUtil.getHelpCenterIntent(it) }
        if (intent != null) {
            activity?.startActivity(intent)
        }
    }

    companion object {
        private val TAG = LoginFragment::class.java.simpleName
        private const val REQUEST_CODE = 9999
        const val EXTRA_ACCOUNT = "extra_account"
        const val EXTRA_ACTION = "extra_action"
        const val ACTION_CREATE = "action_create"
        const val ACTION_UPDATE_EXPIRED_TOKEN = "action_update_expired_token"
        private const val KEY_AUTH_IS_FIRST_ATTEMPT_TAG = "KEY_AUTH_IS_FIRST_ATTEMPT"
        /**
         * Key of the argument that onResume reads into location.
         */
        const val ARG_LOCATION = "location"

        /**
         * Getter for the private REQUEST_CODE constant.
         */
        fun getREQUEST_CODE(): Int {
            return REQUEST_CODE
        }
    }
}
