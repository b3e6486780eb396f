package com.zomato.android.zcommons.zStories

import android.view.View

/**
 * Taps on a type 6 story: [kind] 0 is the left tap area (the story resumes, as on type 5), any
 * other kind the bottom button.
 */
internal class StoryType6ClickListener(
    private val fragment: ZStoryFragmentType6,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.callback?.trackResume(fragment.storyData)
            else -> fragment.handleBottomButtonClick()
        }
    }
}
