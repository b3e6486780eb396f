/*
 * Holds an error body returned by the chat server, with a code, a message and a productMessage,
 * each a nullable string read by Gson.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field may be null even when the body parses, because absent keys are left unset.
 */
data class ChatServerErrorResponse(@SerializedName("code")
                                    @Expose
                                    val code: String?,
                                    @SerializedName("message")
                                    @Expose
                                    val message: String?,
                                    @SerializedName("productMessage")
                                    @Expose
                                    val productMessage: String?)
    : Serializable
