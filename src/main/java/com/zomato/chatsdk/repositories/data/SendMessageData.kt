/*
 * Holds one outgoing message with its id, optional reply, pill and parent id, and a metadata map,
 * which serializes only when its values are Serializable too.
 */
package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatuikit.data.ReplyData
import java.io.Serializable
import java.util.HashMap

data class SendMessageData(
    val message: String,
    val messageId: String,
    val replyMessage: ReplyData?,
    val pillId: Int? = null,
    val associatedParentMessageId: String?,
    val metadata: HashMap<String, Any>? = null
) : Serializable
