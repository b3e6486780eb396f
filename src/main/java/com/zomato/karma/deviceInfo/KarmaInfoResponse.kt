package com.zomato.karma.deviceInfo

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class KarmaInfoResponse(
        @SerializedName("status")
        @Expose
        val status: String? = null,

        @SerializedName("message")
        @Expose
        val message: String? = null
)
