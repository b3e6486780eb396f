/*
 * Click listener for views of a type-5 story fragment that forwards every click to the fragment's
 * handleClick.
 */
package com.zomato.android.zcommons.zStories

import android.view.View

internal class StoryTypeClickListener(
    private val storyFragment: ZStoryFragmentType5,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The clickType value does not change behaviour, because both branches call handleClick.
        when (clickType) {
            0 -> {
                storyFragment.handleClick()
            }
            else -> {
                storyFragment.handleClick()
            }
        }
    }

}
