package com.zomato.chatsdk.repositories.shared

import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeContent
import com.zomato.chatsdk.chatuikit.chatwindow.ChatDayGroup
import com.zomato.chatsdk.chatuikit.chatwindow.MessageSectionItem

/**
 * The chat window's messages held by day, with the dynamic node contents cached per message.
 */
interface MediaChatStore {
    fun fetchNodeContents(validationIds: List<String>?): Pair<String, DynamicNodeContent?>?

    fun saveValue(messageId: String, internalMessageId: String)

    fun getWindowItem(internalMessageId: String): MessageSectionItem?

    fun findWindowItem(internalMessageId: String?): MessageSectionItem?

    fun removeItem(messageId: String)

    fun toViewModel(item: MessageSectionItem): ChatDayGroup?

    fun toUiModel(item: MessageSectionItem): ChatDayGroup?

    fun hasItem(messageId: String?): Boolean

    fun getAllItems(): MutableList<ChatDayGroup>

    fun storeNodeContent(key: String?, content: DynamicNodeContent?)
}
