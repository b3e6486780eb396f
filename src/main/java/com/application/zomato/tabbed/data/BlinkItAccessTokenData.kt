/*
 * Maps an access_token string and its nested user record from JSON; both default to null.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BlinkItAccessTokenData(
    @Expose
    @SerializedName("access_token")
    val accessToken: String? = null,

    @Expose
    @SerializedName("user")
    val user: BlinkItUserData? = null
) : Serializable
