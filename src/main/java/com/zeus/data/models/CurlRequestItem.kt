/*
 * Stream item for one cURL request. filter stores the query on this instance and clears spans on
 * the URL and command text, matches searches both case-insensitively, and toString returns the raw
 * command.
 */
package com.zeus.data.models

import android.text.SpannableString
import com.zeus.GlobalFlags
import com.zeus.data.EventTag
import com.zeus.data.interfaces.StreamItem
import com.zeus.utils.JsonUtils
import java.io.IOException

/**
 * Stream item for cURL requests events
 */
data class CurlRequestItem(
	val url: SpannableString,
	val success: String,
	val code: Int,
	val time: String,
	val curlRequest: SpannableString,
	override val id: Long,
	override val timestamp: Long = System.currentTimeMillis(),
) : StreamItem {
	/**
	 * Kept out of equals, hashCode and copy because it is declared in the class body.
	 */
	var query: String = ""
	
	override fun filter(query: String): StreamItem = this.apply {
		this.query = query
		JsonUtils.clearSpans(query, url, curlRequest)
	}
	
	override fun matches(query: String): Boolean = try {
			url.contains(query, ignoreCase = true)
			|| curlRequest.contains(query, ignoreCase = true)
		} catch (e: IOException) {
			GlobalFlags.flag
			false
		}
	
	/**
	 * True only when the other item is also a CurlRequestItem holding an equal query.
	 */
	override fun hasSameQuery(other: StreamItem): Boolean =
		query == (other as? CurlRequestItem)?.query
	
	override val tag: EventTag get() = EventTag.CURL
	
	override fun toString(): String = curlRequest.toString()
}
