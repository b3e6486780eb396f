/*
 * Pairs a feedback id with its Data payload, as listed under MessageConfigs.feedback.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Either key may be missing, which leaves that field null.
 */
data class FeedbackData(@SerializedName("id")
                             @Expose
                             val id: String?,
                             @SerializedName("data")
                             @Expose
                             val data: Data?)
    : Serializable
