/*
 * Bundles the text of an outgoing message with an optional reply, pill id and parent message id,
 * and is Java-serializable as a whole.
 */
package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatuikit.data.ReplyData
import java.io.Serializable

data class SendMessageCommonData(
    val message: String,
    val replyData: ReplyData? = null,
    val pillId: Int? = null,
    val associatedParentInternalMessageId: String? = null
) : Serializable {
    companion object {
        /**
         * Copies the reply, pill id and parent id from the given instance and swaps only the text,
         * like copy(message = message), but Java can call it as a static method.
         */
        @JvmStatic
        fun withMessage(sendMessageCommonData: SendMessageCommonData, message: String) =
            SendMessageCommonData(
                message,
                sendMessageCommonData.replyData,
                sendMessageCommonData.pillId,
                sendMessageCommonData.associatedParentInternalMessageId
            )
    }
}
