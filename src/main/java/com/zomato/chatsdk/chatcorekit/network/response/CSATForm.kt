/*
 * Gson-mapped reply for a CSAT check: a success flag, whether to show the CSAT form, and optional
 * feedback content, each null when its key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CSATForm (
    @Expose @SerializedName("success")
    val success: Boolean?,
    @Expose @SerializedName("shouldShowCsat")
    val shouldShowCsat: Boolean?,
    @Expose @SerializedName("feedback")
    val feedback: Feedback?
): Serializable
