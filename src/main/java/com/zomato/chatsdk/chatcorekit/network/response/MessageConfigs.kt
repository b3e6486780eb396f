/*
 * Wraps the list of feedback entries sent as message configuration.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A missing feedback key gives null rather than an empty list.
 */
data class MessageConfigs(@SerializedName("feedback")
                               @Expose
                               val feedback: List<FeedbackData>?)
    : Serializable
