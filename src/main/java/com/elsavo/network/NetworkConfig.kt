package com.elsavo.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The ordering module's network settings that its debug screen can change.
 */
object NetworkConfig {

    /**
     * The server the module's requests go to, as the debug screen saves it ("network_info", JSON)
     * and the host reads it back at start.
     */
    data class NetworkInfo(
        @SerializedName("base_url")
        val baseUrl: String? = null
    ) : Serializable
}
