/*
 * Receives chat send options; three flags have defaults, while chat id, entity id and entity type
 * must be passed and may be null.
 */
package com.zomato.chatsdk.viewmodels

interface MessageSendCallback {
    fun onSendOptions(
        localMsg: Boolean = true,
        askForCall: Boolean = true,
        supportKeyBoard: Boolean = false,
        chatId: String?,
        entityId: String?,
        entityType: String?,
    )
}
