/*
 * Declares a Retrofit GET to v3/utd that sends the user UUID and org id as query parameters and
 * emits the wrapped UTD once.
 */
package com.brareno.android.core.api.retrofit

import com.brareno.android.core.api.realm.models.v3.UTD
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface UTDService {

    @GET("v3/utd")
    fun getUTD(@Query("uuid") userUUID: String, @Query("org_id") orgId: Int): Single<RetrofitResponse<UTD>>

}
