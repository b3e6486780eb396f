/*
 * Reacts to an animation's end by showing the given text container on the fragment, unless the
 * fragment has set a flag to skip one end event.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator
import com.zomato.android.zcommons.zStories.data.TextContainerData

class TextContainerAnimatorListener(private val fragment: ZStoryFragmentType5, private val textData: TextContainerData?, private val index: Int) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        // The flag is consumed here, so it swallows exactly one end event and the next one shows
        // the container again.
        if (fragment.skipNextAnimationEnd) {
            fragment.skipNextAnimationEnd = false
        } else {
            fragment.showTextContainer(textData, index)
        }
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled animation reaches the skip
     * check too.
     */
    override fun onAnimationCancel(animator: Animator) {

    }
}
