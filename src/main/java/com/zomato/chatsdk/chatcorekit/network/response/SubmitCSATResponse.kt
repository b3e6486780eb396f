/*
 * Holds the server's reply to a CSAT submission: a success flag and an optional SessionInfo.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubmitCSATResponse(
    @Expose @SerializedName("success")  val success: Boolean?,
    @Expose @SerializedName("sessionInfo") val sessionInfo: SessionInfo?
) : Serializable
