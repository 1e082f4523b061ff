/*
 * Profile screen that inflates its data-binding layout and takes its view model from Koin. Once
 * the view exists, it sets the container header with only a back button, then fetches the user's
 * details in a coroutine that has the SDK error handler in its context. The loading flag is raised
 * before the request and cleared after the result is bound.
 */
package com.dorrator.app.profile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentMyprofileBinding
import com.dorrator.app.profile.viewmodel.ProfileViewModel
import com.dorrator.sdk.IVSDKErrorHandler
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyProfileFragment : BaseFragment() {
    private val profileViewModel: ProfileViewModel by viewModel()
    private lateinit var binding: FragmentMyprofileBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyprofileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpContainerView(getString(R.string.nav_my_profile), showBack = true, showSearch = false, showSettings = false)
        binding.btnBack.setOnClickListener { findNavController().navigateUp() }
        // Raised before the request starts, so the layout can show progress until the coroutine
        // below clears it.
        binding.isLoading = true
        launch(IVSDKErrorHandler) {
            // A null response, or one without details, binds userDetail as null, and the loading
            // flag is still cleared on the next line.
            binding.userDetail = profileViewModel.getUserDetail()?.userDetails
            binding.isLoading = false
        }
    }
}
