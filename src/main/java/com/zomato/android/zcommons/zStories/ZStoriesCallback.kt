/*
 * A single-method callback that signals a story has ended.
 */
package com.zomato.android.zcommons.zStories

interface ZStoriesCallback {
    fun onStoryEnd()
}
