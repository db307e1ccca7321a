/*
 * Describes a suspend Retrofit POST to oauth/token/ that trades a refresh token for new tokens,
 * with Gson-mapped request and response bodies.
 */
package com.brareno.android.core.api.retrofit

import com.google.gson.annotations.SerializedName

import retrofit2.http.Body
import retrofit2.http.POST

interface RetrofitAuthService {

    /**
     * Being suspend, it must be called from a coroutine; it returns the parsed body directly or
     * throws on failure.
     */
    @POST("oauth/token/")
    suspend fun refreshToken(@Body refreshInput: RefreshInput): RefreshResponse



    /**
     * grantType defaults to refresh_token, so callers pass only the client credentials and the
     * token.
     */
    data class RefreshInput(
            @SerializedName("client_id")
            val clientId: String,
            @SerializedName("client_secret")
            val clientSecret: String,
            @SerializedName("grant_type")
            val grantType: String = "refresh_token",
            @SerializedName("refresh_token")
            val refreshToken: String
    )

    data class RefreshResponse(
            @SerializedName("access_token")
            val accessToken: String,
            @SerializedName("token_type")
            val tokenType: String,
            @SerializedName("expires_at")
            val expiresAt: Int,
            @SerializedName("refresh_token")
            val refreshToken: String
    )
}
