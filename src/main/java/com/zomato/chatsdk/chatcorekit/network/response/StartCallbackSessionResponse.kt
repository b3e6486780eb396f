/*
 * Wraps the "session" object returned when a callback session starts, which is null if the
 * response lacks it.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StartCallbackSessionResponse(
    @Expose
    @SerializedName("session")
    val session: CallbackSession?
) : Serializable
