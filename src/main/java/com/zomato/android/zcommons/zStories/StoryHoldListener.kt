package com.zomato.android.zcommons.zStories

import android.view.View

/**
 * Long press on a type-3 story holds it (ZStoryFragmentType3.holdStory); the fragment's touch
 * listener releases it.
 */
class StoryHoldListener(private val fragment: ZStoryFragmentType3) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        fragment.holdStory()
        return true
    }
}
