/*
 * Retrofit GET of sports/, emitting the wrapped BossSport list as an RxJava Single.
 */
package com.brareno.android.core.api.retrofit

import com.brareno.android.core.api.realm.models.v3.BossSport

import io.reactivex.Single

import retrofit2.http.GET

interface BossService {

    @GET("sports/")
    fun getSports() : Single<RetrofitListResponse<BossSport>>

}
