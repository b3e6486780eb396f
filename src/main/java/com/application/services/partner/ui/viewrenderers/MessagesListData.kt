/*
 * Holds a list of messages as one list item, where each message has text, an integer text colour
 * and a left-icon string.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class MessagesListData(val messagesList: List<MessageItem>) : ListItem {
    data class MessageItem(val message: String, val textColorInt: Int, val leftIcon: String) {
        override fun toString(): String =
            "MessageModel(message=$message, textColorInt=$textColorInt, leftIcon=$leftIcon)"
    }
    /**
     * The key comes only from the list's content, so two equal message lists always give the same
     * key.
     */
    override fun getDiffKey(): String
        = messagesList.hashCode().toString()

    override fun toString(): String = "MessageListModel(messagesList=$messagesList)"
}
