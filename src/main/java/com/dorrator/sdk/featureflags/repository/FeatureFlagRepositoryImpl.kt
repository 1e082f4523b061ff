/*
 * Fetches flags from the API and saves them through the DAO. Both read methods only look at local
 * rows, so new flags appear in them after a sync inserts them.
 */
package com.dorrator.sdk.featureflags.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dorrator.sdk.IVResult
import com.dorrator.sdk.IVResultStatus
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.featureflags.api.FeatureFlagsApi
import com.dorrator.sdk.featureflags.db.FeatureFlagsDao
import com.dorrator.sdk.featureflags.entity.FeatureFlag
import com.dorrator.sdk.user.manager.UserManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class FeatureFlagRepositoryImpl(private val featureFlagsApi: FeatureFlagsApi,
                                         private val featureFlagsDao: FeatureFlagsDao,
                                         private val userManager: UserManager) : FeatureFlagRepository {

    override suspend fun syncFeatureFlags() {
        // Launched in GlobalScope, so this returns before the request finishes and callers cannot
        // await it. Failures go to IVSDKErrorHandler.
        GlobalScope.launch(IVSDKErrorHandler) {
            var pageNumber = 0
            var featureFlags: List<FeatureFlag>
            // Pages are requested until one comes back with fewer than the API's default 10 flags.
            do {
                // Make the request to the backend
                val response =
                    featureFlagsApi.getFeatureFlagsStatus(userManager.currentUser?.accountId.toString(), pageNumber++)

                if (response.isSuccessful) {
                    // A failed response or a missing body leaves the rows of later pages unchanged.
                    featureFlags = response.body() ?: return@launch

                    for (featureFlag in featureFlags) {
                        // Save it in the local DB
                        featureFlagsDao.insert(featureFlag)
                    }
                } else {
                    return@launch
                }
            } while (featureFlags.size == 10)
        }
    }

    override fun getFeatureFlagsAsLiveData(): LiveData<List<FeatureFlag>> {
        return liveData(IVSDKErrorHandler) {
            emitSource(featureFlagsDao.getAllFeatureFlagsAsLiveData())
        }
    }

    override suspend fun getFeatureFlagBySlug(slug: String): FeatureFlag? {
        return featureFlagsDao.getFeatureFlagBySlug(slug)
    }

    private fun createResult(
        featureFlags: List<FeatureFlag>? = listOf(),
        error: Error? = null
    ): IVResult<List<FeatureFlag>?> {
        // SUCCESSFUL only with no error and a non-empty list, so an empty list with no error
        // yields ERROR.
        return IVResult(
            featureFlags,
            if (error == null && featureFlags != null && featureFlags.isNotEmpty()) IVResultStatus.SUCCESSFUL else IVResultStatus.ERROR,
            error
        )
    }
}
