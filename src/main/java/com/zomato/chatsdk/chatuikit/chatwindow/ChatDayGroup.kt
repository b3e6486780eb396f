package com.zomato.chatsdk.chatuikit.chatwindow

/** One day's worth of [MessageSectionItem]s. */
class ChatDayGroup(val dayStartMillis: Long) : Comparable<ChatDayGroup> {
    val items: ArrayList<MessageSectionItem> = arrayListOf()
    val millisPerDay = 86400000

    /** Finds the section item whose message ID matches [messageId]. */
    fun findByMessageId(messageId: String?): MessageSectionItem? {
        // Returns the first match in list order, or null.
        items.forEach { if (it.chatCollectionData.messageId == messageId) return it }
        return null
    }

    /** Finds the section item by internal message ID. */
    fun findByInternalMessageId(internalMessageId: String?): MessageSectionItem? {
        // Matches against senderId, not messageId.
        items.forEach { if (it.chatCollectionData.senderId == internalMessageId) return it }
        return null
    }

    /**
     * Groups order by their start time alone.
     */
    override fun compareTo(other: ChatDayGroup): Int =
        dayStartMillis.compareTo(other.dayStartMillis)
}
