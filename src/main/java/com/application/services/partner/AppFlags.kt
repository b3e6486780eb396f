package com.application.services.partner

/** App-side flags the order screens read. */
object AppFlags {
    /** The bell keeps pulsing while the inbox holds unread chats (as on the order screen). */
    fun isBellAnimationEnabled(): Boolean = InboxUnreadChecker.hasUnreadMessages()
}
