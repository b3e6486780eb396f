package com.zomato.karma.playIntegrity.network

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PlayIntegrityVerifyBody(
    @Expose @SerializedName("user_id") val userId: Long,
    @Expose @SerializedName("tenant") val tenant: String,
    @Expose @SerializedName("nonce") val nonce: String,
    @Expose @SerializedName("token") val token: String
)
