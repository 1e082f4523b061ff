/*
 * Room access to featureFlagsTable. Insert comes from BaseDao. The LiveData query re-emits when
 * the table changes, and the slug lookup matches the name column, returning null when no row
 * matches.
 */
package com.dorrator.sdk.featureflags.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.dorrator.sdk.base.database.BaseDao
import com.dorrator.sdk.featureflags.entity.FeatureFlag

@Dao
interface FeatureFlagsDao : BaseDao<FeatureFlag> {

    @Query("SELECT * FROM featureFlagsTable")
    fun getAllFeatureFlagsAsLiveData(): LiveData<List<FeatureFlag>>

    @Query("SELECT * FROM featureFlagsTable WHERE name = :slug")
    suspend fun getFeatureFlagBySlug(slug: String): FeatureFlag?
}
