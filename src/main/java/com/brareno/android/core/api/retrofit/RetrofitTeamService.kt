/*
 * Declares the team endpoints (fetch, create, update, delete, opponents, positions, logo and
 * favorites) as Retrofit calls returning RxJava types, so no request is sent until the returned
 * Single or Completable is subscribed. Results come back wrapped in RetrofitResponse or
 * RetrofitListResponse. The companion builds the comma-separated originator_system value that
 * getMyTeams and getTeamsAdmin accept as orgSystems.
 */
package com.brareno.android.core.api.retrofit

import com.google.gson.JsonObject
import com.brareno.android.core.api.okhttp.UnauthenticatedRequest
import com.brareno.android.core.api.realm.models.v3.MyTeam
import com.brareno.android.core.api.realm.models.v3.OpponentTeam
import com.brareno.android.core.api.realm.models.v3.PositionV3
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.retrofit.models.CreateOpponent
import com.brareno.android.core.api.retrofit.models.IndependentTeamLogoKey
import com.brareno.android.core.api.retrofit.models.UserFavoriteTeam
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

interface RetrofitTeamService {

    /**
     * Retrofit leaves out a null query value, so with_opponents is sent only when given. The tag
     * is attached to the OkHttp request, where interceptors can read it by type.
     */
    @GET("v3/teams/{teamId}")
    fun getTeam(
            @Path("teamId") teamId: String,
            @Query("with_opponents") withOpponents: Int? = null,
            @Tag unauthenticated: UnauthenticatedRequest? = null): Single<RetrofitResponse<Team>>

    /**
     * With defaults the query is
     * assign_ngin_team_permissions=1&include_favorites=1&originator_system=Ngin&primary=true&with_retired=true,
     * because Booleans are written as true or false.
     */
    @GET("v3/teams/mine")
    fun getMyTeams(
            @Query("assign_ngin_team_permissions") nginPermissions: Int = 1,
            @Query("include_favorites") includeFavorites: Int = 1,
            @Query("originator_system") orgSystems: String = NGIN_ONLY_ORG_SYSTEMS,
            @Query("primary") isPrimary: Boolean = true,
            @Query("with_retired") withRetired: Boolean = true): Single<RetrofitListResponse<MyTeam>>

    /**
     * Because encoded = true, teamIds is sent without percent-encoding, so the caller must pass an
     * already encoded string. It has no default and follows defaulted parameters, so it is usually
     * passed by name.
     */
    @GET("v3/teams/mine/admin")
    fun getTeamsAdmin(
            @Query("originator_system") orgSystems: String = NGIN_ONLY_ORG_SYSTEMS,
            @Query("primary") isPrimary: Boolean = true,
            @Query("t_ids", encoded = true) teamIds: String): Single<RetrofitListResponse<MyTeam>>

    @POST("v3/teams/")
    fun createTeam(@Body team: Team, @Query("add_favorites") addToFavorites: Boolean = true): Single<RetrofitResponse<Team>>

    @PUT("v3/teams/{teamId}")
    fun updateTeam(@Path("teamId") teamId: String, @Body team: Team): Single<RetrofitResponse<Team>>

    /**
     * Completable drops any response body and only signals success or error.
     */
    @DELETE("v3/teams/{teamId}")
    fun deleteTeam(@Path("teamId") teamId: String): Completable

    @GET("v3/teams/{teamId}/opponents")
    fun getTeamOpponents(@Path("teamId") teamId: String): Single<RetrofitListResponse<OpponentTeam>>

    @POST("v3/teams/{teamId}/opponents")
    fun createTeamOpponent(@Path("teamId") teamId: String,
                     @Body opponent: CreateOpponent): Single<RetrofitResponse<OpponentTeam>>

    @GET("v3/teams/{teamId}/positions")
    fun getPositions(@Path("teamId") teamId: String): Single<RetrofitListResponse<PositionV3>>

    /**
     * Uses the same PUT path as updateTeam but sends only the logo key, and reads the reply as a
     * raw JsonObject.
     */
    @PUT("v3/teams/{teamId}")
    fun updateTeamLogo(@Path("teamId") teamId: String, @Body logoKeyImageKey: IndependentTeamLogoKey): Single<RetrofitResponse<JsonObject>>

    @POST("v3/user_favorite_teams/")
    fun addTeamToFavorites(@Query("t_id") teamId: String, @Body userFavoriteTeam: UserFavoriteTeam): Single<RetrofitResponse<UserFavoriteTeam>>

    companion object {
        private const val NGIN_ONLY_ORG_SYSTEMS = "Ngin"
        private const val NGIN_AND_STATNGIN_SYSTEMS = "Ngin,StatNgin"
        private const val ALL_ORG_SYSTEMS = "Ngin,StatNgin,TeamService"

        // The independent-teams flag wins: (true, any) gives all three systems, (false, true)
        // gives "Ngin,StatNgin" and (false, false) gives "Ngin".
        fun getOriginatorSystem(includeIndependentTeams: Boolean, includeLeague2Teams: Boolean): String =
            if (includeIndependentTeams) ALL_ORG_SYSTEMS else
                if (includeLeague2Teams) NGIN_AND_STATNGIN_SYSTEMS else NGIN_ONLY_ORG_SYSTEMS
    }
}
