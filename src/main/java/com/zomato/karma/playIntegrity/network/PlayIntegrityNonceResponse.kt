package com.zomato.karma.playIntegrity.network

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PlayIntegrityNonceResponse(
    @Expose @SerializedName("nonce") val nonce: String?
)
