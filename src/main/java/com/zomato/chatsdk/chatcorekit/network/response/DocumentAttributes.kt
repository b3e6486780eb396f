/*
 * Carries a document's display file name from the displayFileName key, which stays null when the
 * payload omits it.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DocumentAttributes(
    @Expose @SerializedName("displayFileName") val displayFileName: String?
) : Serializable
