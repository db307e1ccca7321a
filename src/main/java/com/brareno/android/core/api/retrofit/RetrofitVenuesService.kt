/*
 * Creates and lists venues and their subvenues, and each call sets Accept: application/json. The
 * paths have no leading slash, so they resolve relative to the base URL's path. Venues are looked
 * up by an integer org_id, while subvenues use a String venue id.
 */
package com.brareno.android.core.api.retrofit

import com.brareno.android.core.api.retrofit.models.venues.CreateVenue
import com.brareno.android.core.api.retrofit.models.venues.SubVenue
import com.brareno.android.core.api.retrofit.models.venues.Venue
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RetrofitVenuesService {

    @Headers("Accept: application/json")
    @POST("venues")
    fun createVenue(@Body createVenue: CreateVenue): Single<RetrofitResponse<Venue>>

    @GET("venues")
    @Headers("Accept: application/json")
    fun getVenuesFromOrgId(@Query("org_id") organizationId: Int): Single<RetrofitListResponse<Venue>>

    @GET("subvenues")
    @Headers("Accept: application/json")
    fun getSubVenuesFromVenueId(@Query("venue_id") venueId: String): Single<RetrofitListResponse<SubVenue>>

    /**
     * The subvenue name goes in the query string, which Retrofit percent-encodes, and no request
     * body is sent.
     */
    @Headers("Accept: application/json")
    @POST("venues/{venueId}/subvenues")
    fun createSubVenue(@Path("venueId") venueId: String, @Query("name") name: String): Single<RetrofitResponse<SubVenue>>
}
