package com.brareno.android.core.api.retrofit

import com.brareno.android.core.api.realm.models.v2.RosterPlayer
import com.brareno.android.core.api.retrofit.models.AdminRosterChatToAdd

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * This posts to the same roster_personas resource as RetrofitRosterService.createRosterPersona,
 * but without the trailing slash, and it reads the result as a RosterPlayer.
 */
interface RetrofitAddAdminRosterChatService {

    /**
     * Adds adminRosterChatToAdd to a roster.
     * @param adminRosterChatToAdd The adminRosterChatToAdd
     * @return The added adminRosterChatToAdd
     */
    @POST("v3/roster_personas")
    fun addAdminRosterChat(@Body adminRosterChatToAdd: AdminRosterChatToAdd): Single<RetrofitResponse<RosterPlayer>>
}
