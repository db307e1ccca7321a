package com.brareno.android.core.api.retrofit

import com.brareno.android.core.api.realm.models.v3.Roster
import com.brareno.android.core.api.realm.models.v3.RosterPersona
import com.brareno.android.core.api.retrofit.models.RosterPersonaPermissions

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * updateRosterPersona and updateRosterPersonaPermissions send a PUT to the same path and differ
 * only in their body type. The permissions call therefore sends only the fields that
 * RosterPersonaPermissions serializes. createRosterPersona posts with a trailing slash. getRoster
 * reads the public sub-path of a roster. deleteRosterPersona reads its "result" field as a String.
 */
interface RetrofitRosterService {

    /**
     * Get a roster.
     * @param rosterId The id of the roster.
     * @return The roster requested.
     */
    @GET("v3/rosters/{rosterId}/public")
    fun getRoster(@Path("rosterId") rosterId: String): Single<RetrofitResponse<Roster>>

    /**
     * Adds rosterPersona to a roster.
     * @param rosterPersona The rosterPersona
     * @return The added rosterPersona
     */
    @POST("v3/roster_personas/")
    fun createRosterPersona(@Body rosterPersona: RosterPersona): Single<RetrofitResponse<RosterPersona>>

    /**
     * Updates a rosterPersona.
     * @param memberId The roster_persona Id
     * @param rosterPersona The rosterPersona
     * @return The updated rosterPersona
     */
    @PUT("v3/roster_personas/{memberId}")
    fun updateRosterPersona(@Path("memberId") memberId: String, @Body rosterPersona: RosterPersona): Single<RetrofitResponse<RosterPersona>>

    /**
     * Updates the permissions of a rosterPersona.
     * @param memberId The roster_persona Id
     * @param rosterPersonaPermissions The permissions to set
     * @return The updated rosterPersona
     */
    @PUT("v3/roster_personas/{memberId}")
    fun updateRosterPersonaPermissions(@Path("memberId") memberId: String, @Body rosterPersonaPermissions: RosterPersonaPermissions): Single<RetrofitResponse<RosterPersona>>

    /**
     * Deletes a rosterPersona.
     * @param memberId The roster_persona Id
     * @return The server response
     */
    @DELETE("v3/roster_personas/{memberId}")
    fun deleteRosterPersona(@Path("memberId") memberId: String): Single<RetrofitResponse<String>>


    /**
     * Get a rosterPersona.
     * @param memberId The roster_persona Id
     * @return The rosterPersona requested.
     */
    @GET("v3/roster_personas/{memberId}")
    fun getRosterPersona(@Path("memberId") memberId: String): Single<RetrofitResponse<RosterPersona>>
}
