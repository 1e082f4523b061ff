/*
 * Mutable state of the login flow, with its statuses and user-facing errors. Every property is a
 * nullable var that defaults to null, so a state can start empty and be filled in step by step.
 * Status names the steps of the flow. Each Error pairs a title with a message, and some messages
 * hold HTML bold and link markup built from PORTAL.
 */
package com.dorrator.app.auth.viewmodel

import com.dorrator.sdk.clientaccount.entity.ClientAccount

data class LoginViewState(
    var username: String? = null,
    var password: String? = null,
    var pin: String? = null,
    var status: Status? = null,
    var selectedClientAccount: ClientAccount? = null,
    var error: Error? = null,
    var location: String? = null
) {
    enum class Status {
        LOADING, ERROR, AUTHENTICATED, NOT_AUTHENTICATED, ENTER_USERNAME, ENTER_PASSWORD, ENTER_PIN,
        CLIENT_ACCOUNT_FETCHED, RESET_PASSWORD_SELECTED
    }

    enum class Error(val title: String, val message: String) {
        INVALID_USERNAME("Invalid email", "Please enter a valid email address."),
        INVALID_PASSWORD("Invalid password", "Please enter your password."),
        INVALID_CREDENTIALS("Login failed", "The email or password is incorrect. Please try again."),
        RESET_PASSWORD_ERROR("Reset password", "We could not send a reset link for this email. Please try again."),
        NO_CONNECTION("No connection", "Please check your internet connection and try again."),
        ACCOUNT_DOES_NOT_EXIST("Account not found", "No account exists for this email address."),
        /**
         * The link target is PORTAL plus a path, while the visible link text is fixed.
         */
        ACCOUNT_EMAIL_DOES_NOT_EXIST_CRUNCH("Membership not found", "We could not find a membership for this email address. Join " +
            "<b>Dorrator</b> at <a href=\"$PORTAL/memberships\">gym-portal.example</a> or try again."),
        ACCOUNT_PASSWORD_DOES_NOT_EXIST_CRUNCH("Wrong password", "That password does not match the memberships we found. " +
            "<b>Reset it</b> at <a href=\"$PORTAL/password\">gym-portal.example</a> or try again."),
        /**
         * The backslash escapes the dollar sign, so the price stays literal text instead of
         * starting a string template.
         */
        ACCOUNT_ACTIVE_MEMBERSHIP_199("Digital classes not included", "Your membership does not include the digital classes. " +
            "You can add them to your membership for <b>\$1.99/mo</b> at <a href=\"$PORTAL/memberships\">gym-portal.example</a>."),
        ACCOUNT_NO_ACTIVE_MEMBERSHIP("No active membership", "We could not find an active membership for this email address. " +
            "Join <b>Dorrator</b> at <a href=\"$PORTAL/memberships\">gym-portal.example</a> to get started."),
        UNKNOWN("Error", "Something went wrong. Please try again.")
    }
}

/**
 * A compile-time constant is inlined wherever it is used, so declaring it after the enum that
 * reads it works.
 */
private const val PORTAL = "https://www.gym-portal.example"
