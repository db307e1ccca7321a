package com.brareno.android.core.api.retrofit

import com.google.gson.annotations.SerializedName

/**
 * A wrapper for a list of elements from a list response from the API.
 */
data class RetrofitListResponse<T>(

    @SerializedName("result")
    val result : List<T>

)
