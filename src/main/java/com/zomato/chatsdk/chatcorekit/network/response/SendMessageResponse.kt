/*
 * Holds the server's reply to a sent message: a success flag, an internal message id, the session
 * info read from the sessionInfo key, a Long timestamp and a MessageBody.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SendMessageResponse(
        @SerializedName("success") @Expose val success: Boolean?,
        @SerializedName("internalMessageId") @Expose val internalMessageId: String?,
        @SerializedName("sessionInfo") @Expose val session: SessionInfo?,
        @SerializedName("timestamp") @Expose val timestamp: Long?,
        @SerializedName("message") @Expose val message: MessageBody?): Serializable {
        /**
         * Uses the generated data-class format and names the property session, not sessionInfo. A
         * missing success key reads as null, so there are three states rather than two.
         */
        override fun toString(): String {
                return "SendMessageResponse(success=$success, internalMessageId=$internalMessageId, session=$session, timestamp=$timestamp, message=$message)"
        }
}
