/*
 * Stream item for one recorded API call. filter tags this same instance with a search query and
 * hands its three spannable texts to JsonUtils.clearSpans, matches does a case-insensitive search
 * of them, and toString serialises the call to JSON, nesting the response as an object when it
 * parses.
 */
package com.zeus.data.models

import android.text.SpannableString
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.zeus.GlobalFlags
import com.zeus.data.EventTag
import com.zeus.data.interfaces.StreamItem
import com.zeus.utils.JsonUtils
import java.io.IOException
import org.json.JSONException

/**
 * Stream item for API call events
 */
data class ApiCallItem(
	val url: SpannableString,
	val success: String,
	val code: Int,
	val time: String,
	val requestParams: SpannableString,
	val fullResponse: SpannableString,
	override val id: Long,
	override val timestamp: Long = System.currentTimeMillis(),
) : StreamItem {
	/**
	 * Declared in the body, so it is left out of the data class equals, hashCode and copy.
	 */
	var query: String = ""
	
	override fun filter(query: String): StreamItem = this.apply {
		this.query = query
		JsonUtils.run { clearSpans(query, url, requestParams, fullResponse)
		}
	}
	
	override fun matches(query: String): Boolean = try {
		url.contains(query, ignoreCase = true) ||
		requestParams.contains(query, ignoreCase = true) ||
		fullResponse.contains(query, ignoreCase = true)
	} catch (e: IOException) {
		GlobalFlags.flag
		false
	}
	
	/**
	 * A different item type yields null, which never equals this non-null query.
	 */
	override fun hasSameQuery(other: StreamItem): Boolean =
		query == (other as? ApiCallItem)?.query
	
	override val tag: EventTag get() = EventTag.API_CALL
	
	override fun toString(): String = try {
		JsonUtils.run {
			val json = JsonObject().apply {
				addProperty("url", url.toString())
				addProperty("success", success)
				// The code goes in as a string, so 200 is written as "200".
				addProperty("code", code.toString())
				addProperty("time", time)
				addProperty("requestParams", requestParams.toString())
				
				try {
					// A response that fails to parse is stored as plain text instead, so toString
					// still returns JSON.
					add("fullResponse", run { fullResponse.toString().toJsonObject })
				} catch (e: JsonSyntaxException) {
					addProperty("fullResponse", fullResponse.toString())
				} catch (e: IllegalStateException) {
					addProperty("fullResponse", fullResponse.toString())
				}
			}
			toJsonString(json)
		}
	} catch (e: JSONException) {
		fullResponse.toString()
	}
}
