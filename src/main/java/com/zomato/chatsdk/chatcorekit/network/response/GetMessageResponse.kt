/*
 * Models a message-fetch reply that Gson deserializes: message bodies, chat actions, session info,
 * untyped meta entries, Boolean flags and a Long interval, all nullable when their keys are
 * absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * meta is List<Any>, so Gson turns its JSON objects into maps and its numbers into Double; the
 * Boolean? flags stay null, not false, when missing.
 */
data class GetMessageResponse(@Expose @SerializedName("success") val success: Boolean?,
                              @Expose @SerializedName("messages") val messages: List<MessageBody>?,
                              @Expose @SerializedName("hasMore") val hasMore: Boolean?,
                              @Expose @SerializedName("actions") val actions: List<ChatAction>?,
                              @Expose @SerializedName("meta") val meta: List<Any>?,
                              @Expose @SerializedName("sessionInfo") val session: SessionInfo?,
                              @Expose @SerializedName("shouldContinue") val shouldContinue: Boolean?,
                              @Expose @SerializedName("nextPollingInterval") val nextPollingInterval: Long?): Serializable
