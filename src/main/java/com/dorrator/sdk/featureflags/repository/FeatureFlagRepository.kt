/*
 * Contract for feature flags: syncing remote flags into local storage, observing the stored list,
 * and finding one stored flag by name.
 */
package com.dorrator.sdk.featureflags.repository

import androidx.lifecycle.LiveData
import com.dorrator.sdk.featureflags.entity.FeatureFlag

interface FeatureFlagRepository {

    /**
     * Updates the local database with the remote database information
     */
    suspend fun syncFeatureFlags()

    /**
     * @return the local feature flags in a [LiveData] object
     */
    fun getFeatureFlagsAsLiveData(): LiveData<List<FeatureFlag>>

    /**
     * @param slug  FeatureFlag's name
     *
     * @return the feature flag object found by slug
     */
    suspend fun getFeatureFlagBySlug(slug: String): FeatureFlag?
}
