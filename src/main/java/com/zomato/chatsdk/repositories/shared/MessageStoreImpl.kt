/*
 * Keeps chat messages grouped into day groups and handles lookups, inserts and removals on them,
 * plus a cache of dynamic node content keyed by internal message id. Every operation reads and
 * writes one list of ChatDayGroup: either the list the caller passed in, which is then shared with
 * the caller, or a new empty one. Inserts place a message into the group whose day range contains
 * its timestamp, or append a new group. fetchNodeContents walks the list from the end and pairs
 * the first qualifying id with whatever storeNodeContent saved for it.
 */
package com.zomato.chatsdk.repositories.shared

import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeContent
import com.zomato.chatsdk.chatuikit.chatwindow.ChatDayGroup
import com.zomato.chatsdk.chatuikit.chatwindow.MessageSectionItem
import com.zomato.chatsdk.chatuikit.data.DataMessageBubbleContent
import com.zomato.chatsdk.chatuikit.data.JourneyMessageBubbleData
import com.zomato.chatsdk.chatuikit.helpers.startOfDayMillis
import java.util.Date

class MessageStoreImpl(
    sharedMessageList: MutableList<ChatDayGroup>? = null
) : MediaChatStore {

    private val originalMessages: MutableList<ChatDayGroup>? = sharedMessageList
    private val messages: MutableList<ChatDayGroup> = sharedMessageList ?: mutableListOf()
    /**
     * Insertion-ordered map from id to node content; a null key is allowed, and storing again
     * under the same key replaces the old content.
     */
    private val contentCache = linkedMapOf<String?, DynamicNodeContent?>()

    /**
     * Returns the internal message id of the latest message whose id is not in [validationIds],
     * together with the node content cached for it.
     */
    override fun fetchNodeContents(validationIds: List<String>?): Pair<String, DynamicNodeContent?>? {
        // Copies only the outer list of day groups before walking it; the item lists inside each
        // group are still the live ones.
        val allMessages = messages.toMutableList()
        allMessages.reversed().forEach { dayGroup ->
            dayGroup.items.reversed().forEach { messageSectionItem ->
                val collectionData = messageSectionItem.collectionData
                if (collectionData is DataMessageBubbleContent) {
                    val internalMessageId = collectionData.internalMessageId
                    // A null validationIds excludes nothing, because the safe call yields null,
                    // which is not true. For example, with one group [m1, m2] and validationIds
                    // [m2], m2 is skipped and m1 is returned with its cached content, or null if
                    // none was stored.
                    if (internalMessageId != null && validationIds?.contains(internalMessageId) != true) {
                        return Pair(internalMessageId, contentCache[internalMessageId])
                    }
                }
                if (collectionData is JourneyMessageBubbleData) {
                    // For journey bubbles the id compared and returned is senderId, the same field
                    // that saveValue writes.
                    val internalMessageId = collectionData.senderId
                    if (internalMessageId != null && validationIds?.contains(internalMessageId) != true) {
                        return Pair(internalMessageId, contentCache[internalMessageId])
                    }
                }
            }
        }
        return null
    }

    /**
     * Passes [internalMessageId] to the message found by [messageId] in every day group.
     */
    override fun saveValue(messageId: String, internalMessageId: String) {
        messages.forEach { dayGroup ->
            dayGroup.findByMessageId(messageId)?.collectionData?.run {
                // Sets senderId on the found item's data; for journey bubbles this becomes the id
                // that fetchNodeContents later reports.
                senderId = internalMessageId
            }
        }
    }

    override fun getWindowItem(internalMessageId: String): MessageSectionItem? {
        messages.forEach { dayGroup ->
            dayGroup.findByInternalMessageId(internalMessageId)?.let { return it }
        }
        return null
    }

    /**
     * Same search as getWindowItem but accepts a null id; returns the first match in day-group
     * order.
     */
    override fun findWindowItem(internalMessageId: String?): MessageSectionItem? {
        messages.forEach { dayGroup ->
            dayGroup.findByInternalMessageId(internalMessageId)?.let { return it }
        }
        return null
    }

    /**
     * Removes the message with [messageId] from its day group.
     */
    override fun removeItem(messageId: String) {
        messages.forEach { dayGroup ->
            val item = dayGroup.findByMessageId(messageId)
            val items = dayGroup.items
            // Returning right after the first removal also stops forEach from continuing over
            // messages after a group has been removed from it.
            if (item != null && items.remove(item)) {
                // Drop the day group once it has no items left
                if (items.isEmpty()) {
                    messages.remove(dayGroup)
                }
                return
            }
        }
    }

    override fun toViewModel(item: MessageSectionItem): ChatDayGroup? {
        val collectionData = item.collectionData
        val messages = messages

        for (i in 0 until messages.size) {
            val sectionGroup = messages[i]
            val sectionTime = sectionGroup.dayStartMillis

            val itemData = collectionData
            // The day range is half-open: with dayStartMillis 1,000 and millisPerDay 86,400,000, a
            // timestamp of 86,400,999 fits, but 86,401,000 falls outside this group.
            if (itemData.timestamp >= sectionTime && itemData.timestamp < (sectionTime + sectionGroup.millisPerDay)) {

                val sectionMessages = sectionGroup.items

                // The duplicate check looks only in the matching group; on a duplicate nothing is
                // added and null is returned.
                if (sectionGroup.findByMessageId(collectionData.messageId) != null)
                    return null

                // Appended at the end of the group without sorting, unlike toUiModel.
                sectionMessages.add(item)
                sectionMessages.size

                return sectionGroup
            }
        }

        // New Item
        val newSection =
            ChatDayGroup(startOfDayMillis(Date(collectionData.timestamp)))
        val sectionMessages = newSection.items

        sectionMessages.add(item)

        sectionMessages.size

        // New groups are appended to the end of messages regardless of their date.
        messages.add(newSection)

        return newSection
    }

    /* Add item to section */
    override fun toUiModel(item: MessageSectionItem): ChatDayGroup? {
        val collectionData = item.collectionData
        val messages = messages

        for (i in 0 until messages.size) {
            val sectionGroup = messages[i]
            val sectionTime = sectionGroup.dayStartMillis

            val itemData = collectionData
            // Message timestamp lies between section timestamp range
            if (itemData.timestamp >= sectionTime
                && itemData.timestamp < (sectionTime + sectionGroup.millisPerDay)
            ) {

                val sectionMessages = sectionGroup.items

                // Message with this id already exists
                if (sectionGroup.findByMessageId(collectionData.messageId) != null)
                    return null

                sectionMessages.add(item)
                // Re-sorts the whole group by the items' natural order, so the new item lands at
                // its ordered position.
                sectionMessages.sort()

                val sortedPos = sectionMessages.indexOf(item)
                return sectionGroup
            }
        }

        // New Item
        val newSection =
            ChatDayGroup(startOfDayMillis(Date(collectionData.timestamp)))
        val sectionMessages = newSection.items

        sectionMessages.add(item)
        sectionMessages.size

        messages.add(newSection)

        return newSection
    }

    /**
     * True when any day group contains messageId; a null id is passed on to findByMessageId as is.
     */
    override fun hasItem(messageId: String?) = messages.any {
        it.findByMessageId(messageId) != null
    }

    /**
     * Returns the live list itself, so callers see and can change the store's state.
     */
    override fun getAllItems() = messages

    override fun storeNodeContent(key: String?, content: DynamicNodeContent?) {
        contentCache[key] = content
    }
}
