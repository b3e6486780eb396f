package com.zomato.android.zcommons.zStories

import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.utils.getOrNull

class StoryPageChangeListener(private val pager: ZStoryParentFragmentWithViewPager) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        pager?.apply {
            // Must be read before activeIndex is updated, because it compares against the old
            // page.
            isMovingBackward = position < activeIndex
            activeIndex = position
            // A position with no fragment yet is skipped quietly.
            fragments.getOrNull(position)?.let { x ->
                (x as? ZStoriesCallback)?.onStoryEnd()
            }
        }
    }
}
