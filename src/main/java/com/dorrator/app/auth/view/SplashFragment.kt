/*
 * Splash screen that asks its login view model whether a user is logged in and routes on the
 * resulting status. An authenticated user goes to MainActivity through StartActivity.openMain, a
 * user who is not authenticated is sent to the login location screen, and any other status keeps
 * waiting.
 */
package com.dorrator.app.auth.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dorrator.app.R
import com.dorrator.app.StartActivity
import com.dorrator.app.auth.viewmodel.LoginViewModel
import com.dorrator.app.auth.viewmodel.LoginViewState.Status
import com.dorrator.app.databinding.FragmentSplashBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : Fragment() {
    private val loginViewModel: LoginViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSplashBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loginViewModel.state.observe(viewLifecycleOwner) {
            // Skips states once navigation has left the splash destination or the activity is
            // finishing, so a single status cannot trigger navigation twice.
            if (findNavController().currentDestination?.id != R.id.splashFragment || requireActivity().isFinishing) return@observe
            when (it?.status) {
                Status.AUTHENTICATED -> (requireActivity() as StartActivity).openMain()
                Status.NOT_AUTHENTICATED -> findNavController().navigate(R.id.action_splashFragment_to_loginLocationFragment)
                else -> Unit
            }
        }
        // Starts the check whose resulting status the observer above handles.
        loginViewModel.checkIsUserLoggedIn()
    }
}
