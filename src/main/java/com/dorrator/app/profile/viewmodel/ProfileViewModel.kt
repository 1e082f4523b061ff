package com.dorrator.app.profile.viewmodel

import com.dorrator.app.base.BaseViewModel
import com.dorrator.sdk.user.entity.User
import com.dorrator.sdk.user.repository.UserRepository

/**
 * ViewModel for the user's Profile screen.
 *
 * Retrieve all of the relevant user data before presenting it to the view

 */
class ProfileViewModel(
        private val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * Suspends until the repository returns, so it must be called from a coroutine.
     */
    suspend fun getUserDetail() : User?{
        return userRepository.getUser()
    }

}
