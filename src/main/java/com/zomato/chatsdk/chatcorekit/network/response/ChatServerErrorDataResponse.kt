/*
 * Wraps the session info that Gson reads from a chat server error body; session stays null when
 * the key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatServerErrorDataResponse(
    @Expose
    @SerializedName("session")
    val session: SessionInfo?
    ) : Serializable
