package com.zomato.android.zcommons.zStories

import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.utils.getOrNull

class StoryPageChangeListener(private val pager: ZStoryParentFragmentWithViewPager) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        pager?.apply {
            // Must be read before currentPage is updated, because it compares against the old
            // page.
            isMovingBackward = position < currentPage
            currentPage = position
            // A position with no fragment yet is skipped quietly.
            pageFragments?.getOrNull(position)?.let { x ->
                (x as? ZStoriesCallback)?.onStoryEnd()
            }
        }
    }
}
