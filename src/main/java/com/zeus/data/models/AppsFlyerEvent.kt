/*
 * Stream item for one AppsFlyer event. filter records a query on this same instance and clears
 * spans on the name and full event, matches searches both case-insensitively, and toString emits
 * JSON with the event body nested as an object.
 */
package com.zeus.data.models

import android.text.SpannableString
import com.google.gson.JsonObject
import com.zeus.data.EventTag
import com.zeus.data.interfaces.StreamItem
import com.zeus.utils.JsonUtils
import org.json.JSONException

/**
 * Stream item for AppsFlyer events
 */
data class AppsFlyerEvent(
	val eventName: SpannableString,
	val fullEvent: SpannableString,
	override val id: Long,
	override val timestamp: Long = System.currentTimeMillis(),
) : StreamItem {
	var query: String = ""
	
	override fun filter(query: String): StreamItem = this.apply {
		this.query = query
		JsonUtils.clearSpans(query, eventName, fullEvent)
	}
	
	override fun matches(query: String): Boolean =
		eventName.contains(query, ignoreCase = true)
		|| fullEvent.contains(query, ignoreCase = true)
	
	override fun hasSameQuery(other: StreamItem): Boolean =
		query == (other as? AppsFlyerEvent)?.query
	
	override val tag: EventTag get() = EventTag.APPSFLYER
	
	/**
	 * Only a JSONException falls back to the raw event text; any other exception thrown while
	 * parsing reaches the caller.
	 */
	override fun toString(): String {
		val source: SpannableString = fullEvent
		return try {
			val json = JsonObject().apply {
				addProperty("eventName", eventName.toString())
				add("fullEvent", JsonUtils.run { source.toString().toJsonObject })
			}
			JsonUtils.toJsonString(json)
		} catch (e: JSONException) {
			source.toString()
		}
	}
}
