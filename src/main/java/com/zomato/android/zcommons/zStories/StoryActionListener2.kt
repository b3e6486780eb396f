package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.SwipeUpContainerData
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
}
