package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.SwipeUpContainerData
import com.zomato.android.zcommons.zStories.data.ZStoriesTopContainer
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.android.zcommons.zStories.db.StoryDbEntry
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Contract a story fragment expects from its parent fragment; the fragment reaches it by casting
 * parentFragment to this type.
 */
interface StoryActionListener2 {
    fun onDismiss()

    fun getStoryType(): String?

    fun getCurrentIndex(): Int?

    fun setCurrentIndex(index: Int)

    fun getParentStoryId(): String?

    fun onStoriesFinished()

    /**
     * Called with false to leave toward the previous story group and true to move to the next one.
     */
    fun navigateStory(forward: Boolean)

    fun pauseStory()

    fun resumeStory()

    fun setAnimationEnabled(enabled: Boolean)

    fun setAutoPlay(enabled: Boolean)

    fun trackEvent(tabStoryPageData: BaseTrackingData, eventType: String)

    /** A story page (at [storyIndex]) was first shown; hosts that track page views override this. */
    fun trackEvent(storyData: ZStoryType2Data?, storyIndex: Int) {}

    fun updateSwipeProgress(
        dragData: SwipeUpContainerData,
        progress: Int,
        max: Float
    )

    /**
     * Returns null when no stored entry exists for this parent id.
     */
    suspend fun fetchStoryData(parentId: String): StoryDbEntry?

    suspend fun fetchStoryTypeData(parentId: String?):Any

    suspend fun updateStoryView(parentId: String, currentPos: Int)

    /**
     * The index of the story now shown (getCurrentIndex).
     */
    val currentStoryIndex: Int?
        get() = getCurrentIndex()

    /**
     * Shows the story at index (setCurrentIndex).
     */
    fun moveToStory(index: Int) {
        setCurrentIndex(index)
    }

    /**
     * A story held down pauses the stories; released, they go on.
     */
    fun onHoldStateChanged(isHeld: Boolean) {
        if (isHeld) pauseStory() else resumeStory()
    }

    fun pauseAutoProgress() {
        pauseStory()
    }

    fun resumeAutoProgress() {
        resumeStory()
    }

    /**
     * Past the first (false) or the last (true) story of the group: to the previous or next group.
     */
    fun onStoryGroupEnd(forward: Boolean) {
        navigateStory(forward)
    }

    /**
     * Told just before the shown story changes; nothing by default.
     */
    fun onStoryChanging() {}

    /**
     * Told when a story's first frame is on screen; nothing by default.
     */
    fun onStoryRendered(story: ZStoryType3Data?, sessionId: String) {}

    /**
     * Asks the parent to show the swipe-up hint; a parent without one ignores it.
     */
    fun showSwipeUpAnimation(container: SwipeUpContainerData, repeatCount: Int, duration: Float) {}

    // Taps on a type 4 story's top container and its share / more icons; ignored unless the parent
    // handles them.
    fun onTopContainerClicked(container: ZStoriesTopContainer) {}

    fun onShareClicked(data: ZStoryType4Data) {}

    fun onMoreClicked(data: ZStoryType4Data) {}
}
