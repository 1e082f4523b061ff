/*
 * Click handler for the login fragment's next button: it trims the typed username and fetches its
 * client account only when the view model validates it.
 */
package com.dorrator.app.auth.view

import android.view.View

class NextButtonClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val username = fragment.binding.textUsername.text.toString().trim()
        if (fragment.loginViewModel.validateUsername(username)) {
            fragment.loginViewModel.fetchClientAccount(fragment.viewLifecycleOwner, username)
        }
    }
}
