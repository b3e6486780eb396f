/*
 * Waits 200 ms without blocking, then hides the fragment's background image if it is present.
 */
package com.zomato.android.zcommons.zStories

import android.view.View

import kotlinx.coroutines.delay

suspend fun ZStoryFragmentType3.hideBackgroundImageAfterDelay() {
    delay(200L)
    backgroundImage?.run { visibility = View.GONE }
}
