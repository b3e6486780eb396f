package com.zomato.android.zcommons.bookmark

/**
 * The bookmark callbacks registered by the hosts that are alive.
 */
class BookmarkHelper {
    val callbacks: MutableSet<BookmarkCallback> = LinkedHashSet()
}
