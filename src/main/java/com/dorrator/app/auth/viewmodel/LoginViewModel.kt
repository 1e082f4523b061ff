/*
 * Drives a login screen by keeping one mutable LoginViewState behind LiveData and merging every
 * change into it. The flow starts with an entered username. fetchClientAccount then picks the
 * account whose id equals the constructor's clientAccountId, and login reads the stored username
 * and account and sends the typed secret through authenticate as a password or PIN user. Each
 * outcome lands as a status, or as ERROR plus an error code, so the UI observes only state. login
 * does nothing until an account and a username are in the state. The Zendesk identity comes from
 * the current user's email at start and is reset to anonymous after a failed authentication.
 */
package com.dorrator.app.auth.viewmodel

import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrator.sdk.IVAuthenticator
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.authentication.AuthenticationType
import com.dorrator.sdk.authentication.repository.AuthenticationUser
import com.dorrator.sdk.clientaccount.entity.ClientAccount
import kotlinx.coroutines.launch
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk

/**
 * authenticationType picks the login path and can be swapped later by changeLoginType;
 * clientAccountId is the only account id fetchClientAccount accepts.
 */
internal class LoginViewModel(authenticationType: AuthenticationType, clientAccountId: Int) :
    ViewModel() {

    private var authenticationType: AuthenticationType
    private val clientAccountId: Int

    /**
     * Read-only view for observers; the backing MutableLiveData stays private, so only this class
     * posts states.
     */
    val state: LiveData<LoginViewState> get() = viewState

    private val viewState = MutableLiveData<LoginViewState>()
    /**
     * Copy of the last setLocation value; unlike the state's field it does follow
     * setLocation(null), since the merge skips nulls.
     */
    private var location: String? = null

    init {
        this.authenticationType = authenticationType
        this.clientAccountId = clientAccountId
        // With no current user the Zendesk identity is anonymous; a user without an email leaves
        // the identity untouched.
        val user = IVAuthenticator.currentUser
        if (user == null) {
            Zendesk.setIdentity(AnonymousIdentity.Builder().build())
        } else {
            user.email?.let {
                setZendeskUser(it)
            }
        }
        // At construction the LiveData has no value yet, so this posts a new state holding only
        // ENTER_USERNAME.
        updateStatus(LoginViewState.Status.ENTER_USERNAME)
    }

    fun resetState() {
        updateStatus(LoginViewState.Status.LOADING)
    }

    private fun updateViewState(newState: LoginViewState) {
        val currentState = viewState.value

        currentState?.let { state ->
            newState.password?.let { state.password = it }
            newState.pin?.let { state.pin = it }
            newState.username?.let { state.username = it }
            newState.status?.let { state.status = it }
            newState.selectedClientAccount?.let { state.selectedClientAccount = it }
            newState.error?.let { state.error = it }
            newState.location?.let { state.location = it }
        }

        // When no state existed, viewState.value stays null until postValue is delivered on the
        // main thread; otherwise the object was changed in place and the merge is visible at once.
        viewState.postValue(currentState ?: newState)
    }

    fun checkIsUserLoggedIn() {
        viewModelScope.launch(IVSDKErrorHandler) {
            val isUserLoggedIn = IVAuthenticator.verifyIfUserIsLoggedIn()

            val status = if (isUserLoggedIn) {
                LoginViewState.Status.AUTHENTICATED
            } else {
                LoginViewState.Status.NOT_AUTHENTICATED
            }

            updateViewState(LoginViewState(status = status))
        }
    }

    fun validateUsername(username: String): Boolean {
        // An empty string and a string that fails Android's email pattern are both rejected, and
        // the rejection is also posted as INVALID_USERNAME.
        val validation = !TextUtils.isEmpty(username) && Patterns.EMAIL_ADDRESS.matcher(username)
            .matches()
        if (!validation) {
            showError(LoginViewState.Error.INVALID_USERNAME)
        }
        return validation
    }

    fun fetchClientAccount(owner: LifecycleOwner, username: String) {
        viewModelScope.launch(IVSDKErrorHandler) {
            // Keeps the first account whose id equals clientAccountId, or null if none match.
            val account =
                IVAuthenticator.getClientAccounts(username).filter { it.id == clientAccountId }
                    .find { true }

            account?.let {
                // The status picks the next input field; any type other than PASSWORD or PIN
                // throws inside the coroutine.
                val status = when (authenticationType) {
                    AuthenticationType.PASSWORD -> LoginViewState.Status.ENTER_PASSWORD
                    AuthenticationType.PIN -> LoginViewState.Status.ENTER_PIN
                    else -> throw NoWhenBranchMatchedException()
                }
                updateViewState(
                    LoginViewState(
                        username = username,
                        selectedClientAccount = account,
                        status = status
                    )
                )
            }

            // Without a location the generic missing-account error is shown; with one, the
            // location-specific variant is shown.
            if (account == null) {
                if (location.isNullOrEmpty())
                    showError(LoginViewState.Error.ACCOUNT_DOES_NOT_EXIST)
                else
                    showError(LoginViewState.Error.ACCOUNT_EMAIL_DOES_NOT_EXIST_CRUNCH)
            }
        }
    }

    private fun updateStatus(status: LoginViewState.Status) {
        updateViewState(LoginViewState(status = status))
    }

    internal fun showError(error: LoginViewState.Error) {
        updateViewState(LoginViewState(status = LoginViewState.Status.ERROR, error = error))
    }

    fun setSelectedClientAccount(clientAccount: ClientAccount) {
        updateViewState(
            LoginViewState(
                selectedClientAccount = clientAccount,
                status = LoginViewState.Status.CLIENT_ACCOUNT_FETCHED
            )
        )
    }

    fun setLocation(location: String?) {
        this.location = location
        updateViewState(LoginViewState(location = location))
    }

    fun resetPassword(onReset: suspend () -> Unit) {
        // The status changes only when an account is already selected, but onReset runs in every
        // case.
        val value = viewState.value
        value?.selectedClientAccount?.let {
            updateStatus(LoginViewState.Status.RESET_PASSWORD_SELECTED)
        }
        viewModelScope.launch(IVSDKErrorHandler) {
            onReset()
        }
    }

    fun login(password: String) {
        val value = viewState.value
        value?.let {
            // Both values come from earlier steps; without them the call is silently ignored. For
            // the PIN type the typed text is forwarded as the PIN.
            if (value.selectedClientAccount != null && value.username != null) {
                val accountId = value.selectedClientAccount!!.id
                val username = value.username!!
                when (authenticationType) {
                    AuthenticationType.PASSWORD -> loginWithPassword(
                        accountId,
                        username,
                        password,
                        value.location
                    )
                    AuthenticationType.PIN -> loginWithPin(
                        accountId,
                        username,
                        password,
                        value.location
                    )
                    else -> {
                        /**
                        Intentionally blank
                         */
                    }
                }
            }
        }
    }

    private fun loginWithPassword(
        accountId: Int,
        username: String,
        password: String,
        location: String?
    ) {
        // An empty password posts INVALID_PASSWORD and makes no authentication call.
        if (validatePassword(password)) {
            authenticate(
                AuthenticationUser(
                    username,
                    password,
                    AuthenticationType.PASSWORD,
                    accountId,
                    location
                ),
                location
            )
        }
    }

    /**
     * Shows LOADING, then hands the user to IVAuthenticator with three callbacks: success sets
     * AUTHENTICATED, rejected credentials post an error picked by location, and a membership
     * failure posts an error picked by the float it receives.
     */
    private fun authenticate(user: AuthenticationUser, location: String?) =
        viewModelScope.launch {
            try {
                updateStatus(LoginViewState.Status.LOADING)
                IVAuthenticator.authenticateUser(
                    user,
                    {
                        updateStatus(LoginViewState.Status.AUTHENTICATED)
                    },
                    {
                        if (location.isNullOrEmpty())
                            showError(LoginViewState.Error.INVALID_CREDENTIALS)
                        else
                            showError(LoginViewState.Error.ACCOUNT_PASSWORD_DOES_NOT_EXIST_CRUNCH)
                        Zendesk.setIdentity(AnonymousIdentity.Builder().build())
                    },
                    {
                        // Exactly 199f selects its own error code; any other value gives the
                        // generic no-membership error.
                        if (it == 199f) showError(LoginViewState.Error.ACCOUNT_ACTIVE_MEMBERSHIP_199)
                        else showError(LoginViewState.Error.ACCOUNT_NO_ACTIVE_MEMBERSHIP)
                        Zendesk.setIdentity(AnonymousIdentity.Builder().build())
                    },
                    location
                )
            } catch (ex: Exception) {
                // Any exception from authenticateUser is shown as NO_CONNECTION, whatever its
                // cause.
                showError(LoginViewState.Error.NO_CONNECTION)
            }
        }

    private fun setZendeskUser(email: String) {
        Zendesk.setIdentity(
            AnonymousIdentity.Builder().withNameIdentifier(email).withEmailIdentifier(
                email
            ).build()
        )
    }

    private fun validatePassword(password: String): Boolean {
        val validation = !TextUtils.isEmpty(password)
        if (!validation) {
            showError(LoginViewState.Error.INVALID_PASSWORD)
        }
        return validation
    }

    private fun loginWithPin(accountId: Int, username: String, pin: String, location: String?) {
        // The username is checked again here; on failure INVALID_USERNAME is posted and nothing is
        // sent.
        if (!validateUsername(username)) {
            return
        }
        authenticate(
            AuthenticationUser(username, pin, AuthenticationType.PIN, accountId, location),
            location
        )
    }

    fun resetView() {
        // Set at once, so the status below merges into the fresh state; only the location stays.
        viewState.value = LoginViewState(location = location)
        updateStatus(LoginViewState.Status.ENTER_USERNAME)
    }

    fun changeLoginType(authenticationType: AuthenticationType) {
        // Stored first, so a later login uses the new path; for any other type the value is stored
        // but the status is left unchanged.
        this.authenticationType = authenticationType
        when (authenticationType) {
            AuthenticationType.PASSWORD -> updateStatus(LoginViewState.Status.ENTER_PASSWORD)
            AuthenticationType.PIN -> updateStatus(LoginViewState.Status.ENTER_PIN)
            else -> {
                /**
                Intentionally blank
                 */
            }
        }
    }

    fun clearError() {
        // Posts status ERROR with UNKNOWN; the merge can't write null, so this replaces the
        // previous error code rather than removing it.
        showError(LoginViewState.Error.UNKNOWN)
    }
}
