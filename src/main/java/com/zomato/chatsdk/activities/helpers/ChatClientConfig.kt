package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.chatsdk.repositories.data.ChatSDKMainActivityInitData
import java.io.Serializable

/**
 * The chat client a chat window runs for.
 */
data class ChatClientConfig(val clientId: Int?) : Serializable

/**
 * The window's client config: the SDK's stored client id (none while it is unset, -1).
 */
val ChatSDKMainActivityInitData.clientConfig: ChatClientConfig?
    get() = ChatCoreManager.getChatSdk().getClientId().takeIf { it != -1 }?.let { ChatClientConfig(it) }
