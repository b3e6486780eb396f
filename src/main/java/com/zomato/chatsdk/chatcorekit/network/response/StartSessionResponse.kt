/*
 * Bundles session info, a list of chat actions and a free-form meta list. Gson fills meta's
 * untyped elements with its default types, so JSON numbers arrive as Double and JSON objects as
 * maps.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StartSessionResponse(
    @Expose
    @SerializedName("session")
    val session: SessionInfo?,
    @Expose
    @SerializedName("actions")
    val actions: List<ChatAction>?,
    @Expose
    @SerializedName("meta")
    val meta: List<Any>?
) : Serializable
