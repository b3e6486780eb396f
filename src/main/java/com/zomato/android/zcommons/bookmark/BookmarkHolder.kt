package com.zomato.android.zcommons.bookmark

/**
 * The bookmark callback of a story page, under the name the story page keeps it by.
 */
typealias BookmarkHolder = BookmarkDelegate
