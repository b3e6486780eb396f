/*
 * Models one Facebook event as a StreamItem tagged FACEBOOK whose name and full payload are
 * SpannableStrings. filter stores the query and hands it with both texts to JsonUtils.clearSpans,
 * returning the same instance rather than a new one. matches does a case-insensitive substring
 * test on either text, so an empty query matches every event.
 */
package com.zeus.data.models

import android.text.SpannableString
import com.google.gson.JsonObject
import com.zeus.data.EventTag
import com.zeus.data.interfaces.StreamItem
import com.zeus.utils.JsonUtils
import org.json.JSONException

data class FacebookEvent(
    val eventName: SpannableString,
    val fullEvent: SpannableString,
    private val eventId: Long,
    override val timestamp: Long = System.currentTimeMillis()
) : StreamItem {

    var query: String = ""

    override val id: Long get() = eventId
    override val tag: EventTag get() = EventTag.FACEBOOK

    override fun filter(query: String): StreamItem {
        this.query = query
        JsonUtils.clearSpans(query, eventName, fullEvent)
        return this
    }

    override fun matches(query: String): Boolean {
        return eventName.contains(query, ignoreCase = true) ||
                fullEvent.contains(query, ignoreCase = true)
    }

    override fun hasSameQuery(other: StreamItem): Boolean {
        // Yields false when other is not a FacebookEvent, because the cast gives null and the
        // non-null query never equals null.
        return this.query == (other as? FacebookEvent)?.query
    }

    override fun toString(): String {
        return try {
            val json = JsonObject().apply {
                addProperty("eventName", eventName.toString())
                add("fullEvent", JsonUtils.parseJsonObject(fullEvent.toString()))
            }
            JsonUtils.toJsonString(json)
        } catch (e: JSONException) {
            fullEvent.toString()
        }
    }
}
