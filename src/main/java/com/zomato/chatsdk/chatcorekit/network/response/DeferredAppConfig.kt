/*
 * Wraps a reply that carries a success flag and a Config2, each null when absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeferredAppConfig(
    @SerializedName("success") @Expose val success: Boolean?,
    @SerializedName("config") @Expose val config: Config2?
) : Serializable
