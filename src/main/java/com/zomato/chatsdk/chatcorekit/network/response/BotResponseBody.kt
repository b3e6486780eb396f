package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The bot's reply to a resent message. With shouldDelete true the failed local copy of the
 * message is removed.
 */
data class BotResponseBody(
    @SerializedName("shouldDelete") @Expose val shouldDelete: Boolean? = null
) : Serializable
