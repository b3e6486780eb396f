/*
 * Maps a deeplink action and its optional postback and post-body strings from JSON.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeeplinkActionContent(
    @SerializedName("deeplink", alternate = ["url"]) @Expose val deeplink: String?,
    @SerializedName("postback_params") @Expose val postbackParams: String?,
    @SerializedName("post_body") @Expose val postBodyParams: String?
) : Serializable {
    override fun toString(): String {
        return "DeeplinkActionContent(deeplink=$deeplink, postbackParams=$postbackParams, postBodyParams=$postBodyParams)"
    }
}
