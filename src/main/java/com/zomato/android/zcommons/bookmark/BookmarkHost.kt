package com.zomato.android.zcommons.bookmark

/**
 * A screen or view model that keeps bookmark callbacks registered while it lives.
 */
interface BookmarkHost {
    fun addBookmarkCallback(callback: BookmarkCallback)
    fun removeBookmarkCallback(callback: BookmarkCallback)
}
