package com.brareno.android.core.api.retrofit

import com.brareno.android.core.api.realm.models.v2.FeatureInstance

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The leading slash makes the path absolute, so any path segment in the base URL is dropped and
 * only its host is kept.
 */
interface RetrofitFeaturesService {

    /**
     * Get information about all features of an organization
     * @param orgId The organization id
     * @return An array containing the feature information for all features of the specified organization
     */
    @GET("/feature_instances")
    fun getFeatureInstances(@Query("organization_id") orgId: Int): Single<RetrofitListResponse<FeatureInstance>>
}
