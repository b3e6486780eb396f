package com.zomato.android.zcommons.bookmark

/**
 * The shared bookmark helper, under the name the story pages reach it by.
 */
typealias BookmarkHelperProvider = BookmarkHelperHolder
