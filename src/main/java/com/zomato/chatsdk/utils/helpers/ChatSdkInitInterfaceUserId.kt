package com.zomato.chatsdk.utils.helpers

import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.chatsdk.init.ChatSdkInitInterface

/**
 * The chat user's id as the core stored it (ChatCoreManager), or null before any user is saved.
 * An extension, not an interface member: the host Application that implements ChatSdkInitInterface
 * already inherits Context.getUserId(): Int.
 */
fun ChatSdkInitInterface.getUserId(): String? = ChatCoreManager.getStoredUserId().takeIf { it.isNotEmpty() }
