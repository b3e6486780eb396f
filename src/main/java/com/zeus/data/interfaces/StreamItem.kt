package com.zeus.data.interfaces

import com.zeus.data.EventTag

/**
 * Base interface for all stream event items.
 */
interface StreamItem {
	fun filter(query: String): StreamItem
	fun matches(query: String): Boolean
	
	val timestamp: Long
	
	val tag: EventTag
	
	/** Id that, together with the tag, identifies an item */
	val id: Long
	
	fun hasSameQuery(other: StreamItem): Boolean
	
	/**
	 * Two items are the same only when both tag and id match; equal ids under different tags stay
	 * distinct.
	 */
	fun isSameItem(other: StreamItem): Boolean = tag == other.tag && id == other.id

	/**
	 * The equality rule of [isSameItem], for items that override it.
	 */
	object ItemEquality {
		fun sameTagAndId(item: StreamItem, other: StreamItem): Boolean =
			item.tag == other.tag && item.id == other.id
	}
}
