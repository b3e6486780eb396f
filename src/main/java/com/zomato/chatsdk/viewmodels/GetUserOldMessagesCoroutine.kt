/*
 * Loads older messages of one conversation through the repository, passing the SDK client id and
 * the current session's user id.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager

suspend fun ChatSDKMainActivityVM.getUserOldMessagesCoroutine(conversationId: String){
    val clientId = ChatCoreManager.getChatSdk().getClientId()
    val userId = repository.userSession.userId
    repository.getUserOldMessages(
        clientId,
        conversationId,
        true,
        userId
    )
}
