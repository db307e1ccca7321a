/*
 * Retrofit call to v3/utd that sends uuid and org_id as query parameters and emits one
 * RetrofitResponse wrapping a UTD.
 */
package com.brareno.android.core.api.retrofit

import com.brareno.android.core.api.realm.models.v3.UTD

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface UserService {

    @GET("v3/utd")
    fun getUTD(
        @Query("uuid") uuid: String,
        @Query("org_id") organizationId: Int
    ): Single<RetrofitResponse<UTD>>

}
