/*
 * Tracks support notifications in preferences: a string set of entries that begin with an id
 * before a "~", and a JSON string list per entry under a key built from two values. Cancelling
 * dismisses each entry matching the id, using the entry's hash code as the notification id, and
 * deletes both the set entry and its list; reading decodes one list.
 */
package com.zomato.chatsdk.notification

import android.app.NotificationManager
import android.content.Context
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.commons.helpers.BasePreferencesManager

object SupportNotifications {

    private const val SUPPORT_NOTIFICATION_IDS = "support_notification_ids"
    private const val SUPPORT_NOTIFIED_KEY = "support_notify-%s-%s"

    fun cancelSupportNotifications(id: String?) {
        val manager = ChatSdkInitializer.application.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        val prefs = BasePreferencesManager.instance
        val notifications = LinkedHashSet(prefs?.getStringSet(SUPPORT_NOTIFICATION_IDS, emptySet()) ?: emptySet())

        // Each stored entry has the form "<id>~<suffix>"
        notifications.forEach { notification ->
            val parts = notification.split("~")
            // Only the part before the first "~" is compared, so a null id matches no entry.
            if (parts.get(0) == id) {
                manager?.cancel(notification.hashCode())
                val updated = LinkedHashSet(BasePreferencesManager.instance?.getStringSet(SUPPORT_NOTIFICATION_IDS, emptySet()) ?: emptySet())
                updated.remove(notification)
                BasePreferencesManager.putStringSet(SUPPORT_NOTIFICATION_IDS, updated)
                // An entry without a "~" builds its key with an empty second part, e.g. "42" gives
                // "support_notify-42-".
                BasePreferencesManager.remove(String.format(SUPPORT_NOTIFIED_KEY, parts.get(0), parts.getOrNull(1) ?: ""))
            }
        }
    }

    /**
     * The message lines kept for the inbox notification of [conversationId] in [groupType] (the
     * list the push handler stores under the same key): [getNotifiedIds] under the push handler's name.
     */
    fun getStoredMessages(conversationId: String?, groupType: String?): ArrayList<String>? =
        getNotifiedIds(conversationId, groupType)

    fun getNotifiedIds(chatId: String?, conversationId: String?): ArrayList<String>? {
        // A null chatId returns null; a missing preference decodes from "[]" to an empty list.
        val id = chatId ?: return null
        val key = String.format(SUPPORT_NOTIFIED_KEY, id, conversationId)
        val ids = ChatJsonUtils.fromJson(arrayOf<String>().javaClass, BasePreferencesManager.getString(key, "[]"))
        return (ids as? Array<String>)?.toCollection(ArrayList())
    }
}
