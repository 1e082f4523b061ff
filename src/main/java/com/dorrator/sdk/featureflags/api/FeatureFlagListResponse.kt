/*
 * Holds a list of feature flags as one response object.
 */
package com.dorrator.sdk.featureflags.api

import com.dorrator.sdk.featureflags.entity.FeatureFlag

data class FeatureFlagListResponse(
   val featureFlags: List<FeatureFlag>
)
