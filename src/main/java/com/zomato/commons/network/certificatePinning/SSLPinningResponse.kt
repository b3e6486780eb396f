package com.zomato.commons.network.certificatePinning

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer of a certificate api: whether SSL pinning is on; null when the server does not say.
 */
data class SSLPinningResponse(
    @SerializedName("ssl_pinning_enabled")
    @Expose
    val sslPinningEnabled: Boolean? = null
) : Serializable
