/*
 * Declares what a story view lets its host do: report swipe progress, read and set the current
 * index, step forward or back, show a story group, and switch pause, swipe, autoplay and animation
 * on or off.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.SwipeUpContainerData

interface StoryViewCallbacks {
    fun updateSwipeProgress(data: SwipeUpContainerData?, position: Int, progress: Float)

    fun getCurrentIndex(): Int?

    fun setCurrentIndex(index: Int)

    fun navigateStory(forward: Boolean)

    fun showStories(storyGroup: ZStoryTypePiggybackData)

    fun setPaused(paused: Boolean)

    fun setSwipeEnabled(swipeEnabled: Boolean)

    fun setAutoPlay(status: Boolean)

    fun setAnimationEnabled(enabled: Boolean)

}
