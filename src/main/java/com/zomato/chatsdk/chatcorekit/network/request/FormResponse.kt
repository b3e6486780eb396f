/*
 * Pairs a question id with a response of any type, which Gson writes out according to its runtime
 * class.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FormResponse(
        @field:Expose @SerializedName("question_id") val questionId: String,
        @field:Expose @SerializedName("response") val response: Any
): Serializable
