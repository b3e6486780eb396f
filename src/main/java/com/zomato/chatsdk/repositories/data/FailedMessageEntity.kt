/*
 * Holds one chat message's fields as a Serializable value; identifiers, type and timestamp have
 * defaults, while the four nullable fields must be passed explicitly.
 */
package com.zomato.chatsdk.repositories.data

import java.io.Serializable

data class FailedMessageEntity(
    val message: String = "",
    val clientId: Int = 1,
    val conversationId: String = "",
    val version: Int = 1,
    val message_type: String = "",
    val messageId: String = "",
    val userId: String = "",
    val timestamp: Long = 0L,
    val replyMessage: String?,
    val sendingMessageClientInfo: String?,
    val clientImage: String?,
    val clientName: String?
) : Serializable {
    /**
     * Empty, so companion extension functions can be declared against this class.
     */
    companion object
}
