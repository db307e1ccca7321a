/*
 * Gson wrapper exposing the single object under a response's result key.
 */
package com.brareno.android.core.api.retrofit

import com.google.gson.annotations.SerializedName

data class RetrofitResponse<T>(
    @SerializedName("result") val result : T
)
