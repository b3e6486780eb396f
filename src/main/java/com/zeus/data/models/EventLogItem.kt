/*
 * Holds one logged event as two styled texts, a class list, an id and a creation time, and serves
 * it as a StreamItem in a searchable stream. matches tests a query against either text, filter
 * stores the query and hands both texts to JsonUtils.clearSpans, and hasSameQuery compares that
 * stored query between items. Equality and hashing use the five constructor fields but not
 * lastQuery, so items that differ only in their last query are equal.
 */
package com.zeus.data.models

import android.text.SpannableString
import com.google.gson.JsonObject
import com.zeus.data.EventTag
import com.zeus.data.interfaces.StreamItem
import com.zeus.utils.JsonUtils
import org.json.JSONException

/**
 * timestamp defaults to the time of construction, so two items built from the same event at
 * different moments are unequal unless the same timestamp is passed.
 */
class EventLogItem(val eventName: SpannableString, val fullEvent: SpannableString, val classesList: List<String> = ArrayList<String>(), private val eventId: Long, override val timestamp: Long = System.currentTimeMillis()) : StreamItem {

    /**
     * Starts empty and changes only through filter.
     */
    var lastQuery: String = ""

    override fun filter(query: String): StreamItem {
        lastQuery = query
        JsonUtils.clearSpans(
            query,
            eventName,
            fullEvent
        )
        return this
    }

    /**
     * Identity is delegated to StreamItem.ItemEquality.sameTagAndId, with this item's tag always
     * EVENT_LOG and its id always eventId, unlike equals, which compares content.
     */
    override fun isSameItem(other: StreamItem) = StreamItem.ItemEquality.sameTagAndId(this, other)
    override val tag: EventTag get() {
        return EventTag.EVENT_LOG
    }

    /**
     * Case-insensitive substring test; an empty query matches every item, since any text contains
     * the empty string.
     */
    override fun matches(query: String): Boolean {
        return eventName.contains(query, ignoreCase = true) ||
            fullEvent.contains(query, ignoreCase = true)
    }



    override val id: Long get() {
        return eventId
    }

    /**
     * Only another EventLogItem can report a matching query; for any other item this compares
     * lastQuery with null and is false.
     */
    override fun hasSameQuery(other: StreamItem): Boolean {
        return lastQuery == (other as? EventLogItem)?.lastQuery
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventLogItem) return false

        if (eventName != other.eventName) return false
        if (fullEvent != other.fullEvent) return false
        if (classesList != other.classesList) return false
        if (eventId != other.eventId) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    /**
     * Combines the same five fields that equals compares, each step multiplying by 31, so equal
     * items hash alike.
     */
    override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = 31 * result + fullEvent.hashCode()
        result = 31 * result + classesList.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        // Only the two texts go into the JSON; if JsonUtils throws a JSONException, the plain text
        // of fullEvent is returned instead.
        return try {
            JsonUtils.toJsonString(JsonObject().apply {
                addProperty("eventName", eventName.toString())
                addProperty("fullEvent", fullEvent.toString())
            })
        } catch (e: JSONException) {
            fullEvent.toString()
        }
    }

    /**
     * A new item with the same five fields; the query is not carried over.
     */
    fun copy(
        eventName: SpannableString = this.eventName,
        fullEvent: SpannableString = this.fullEvent,
        classesList: List<String> = this.classesList,
        eventId: Long = this.eventId,
        timestamp: Long = this.timestamp
    ): EventLogItem = EventLogItem(eventName, fullEvent, classesList, eventId, timestamp)
}
