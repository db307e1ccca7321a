/*
 * Adds, lists and removes role assignments of a persona. Each path starts with a slash, so
 * Retrofit resolves it against the host root and drops any path in the base URL.
 */
package com.brareno.android.core.api.retrofit

import com.brareno.android.core.api.realm.models.v2.RoleAssignment
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RetrofitUserService {

    @POST("/personas/{personaId}/role_assignments")
    fun addRoleAssignment(@Path("personaId") personaId: Int,
                          @Body roleAssignment: RoleAssignment
    ): Single<RetrofitResponse<RoleAssignment>>

    /**
     * The value named teamId is sent as the resource_id query parameter, so the list is limited to
     * that resource.
     */
    @GET("/personas/{personaId}/role_assignments")
    fun getRoleAssignments(@Path("personaId") personaId: Int,
                           @Query("resource_id") teamId: String
    ): Single<RetrofitListResponse<RoleAssignment>>

    /**
     * Both ids are integers in the path, and the reply body is read as a plain String.
     */
    @DELETE("/personas/{personaId}/role_assignments/{roleAssignmentId}")
    fun removeRoleAssignment(@Path("personaId") personaId: Int,
                             @Path("roleAssignmentId") roleAssignmentId: Int
    ): Single<RetrofitResponse<String>>
}
