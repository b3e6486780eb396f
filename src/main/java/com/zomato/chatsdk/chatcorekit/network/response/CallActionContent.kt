/*
 * Holds a call action's phone number and deeplink, read from the "phone" and "deeplink" keys;
 * either may be null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CallActionContent(
    @Expose @SerializedName("phone") val phone: String?,
    @Expose @SerializedName("deeplink") val deeplink: String?
) : Serializable
