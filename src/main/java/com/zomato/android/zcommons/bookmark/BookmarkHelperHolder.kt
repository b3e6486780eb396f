package com.zomato.android.zcommons.bookmark

/**
 * The one bookmark helper of the process, shared by every host.
 */
object BookmarkHelperHolder {
    val helper: BookmarkHelper = BookmarkHelper()
}
