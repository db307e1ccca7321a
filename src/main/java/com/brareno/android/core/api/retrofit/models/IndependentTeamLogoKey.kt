/*
 * Wraps one logo image key, sent or read as "logo_image_key".
 */
package com.brareno.android.core.api.retrofit.models

import com.google.gson.annotations.SerializedName

class IndependentTeamLogoKey(@SerializedName("logo_image_key") val logoImageKey:String)
