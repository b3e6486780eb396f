/*
 * Describes one file by its key and content type for Gson.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MediaFile(@Expose @SerializedName("key") val key: String,
                     @Expose @SerializedName("contentType") val contentType: String) : Serializable {

    var fileUrl: String? = null

}
