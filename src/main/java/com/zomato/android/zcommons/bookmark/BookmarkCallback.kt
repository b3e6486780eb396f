package com.zomato.android.zcommons.bookmark

/**
 * A listener registered with a bookmark host while its screen shows bookmarkable items.
 */
interface BookmarkCallback
