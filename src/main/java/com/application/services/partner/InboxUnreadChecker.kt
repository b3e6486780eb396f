package com.application.services.partner

import com.application.services.partner.utils.PartnerSettings

/**
 * Whether the inbox holds unread messages: the flag the chats screen keeps (has_unread_kam_mx_chats),
 * set from the chat tab's badge and cleared when the chat list is opened.
 */
object InboxUnreadChecker {
    fun hasUnreadMessages(): Boolean = PartnerSettings.getBoolean("has_unread_kam_mx_chats", false)
}
