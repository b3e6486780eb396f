/*
 * Writes an animation's lifecycle into the snippet data's position: 3 on start, 2 on end and 0 on
 * cancel, while repeats leave it as it is.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type67

import android.animation.Animator
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data

class SnippetAnimatorListener(val snippetData: V2ImageTextSnippetType68Data) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        snippetData.position = 2
    }

    /**
     * Animator.cancel() calls onAnimationEnd right after this, which then overwrites the 0 with 2.
     */
    override fun onAnimationCancel(animation: Animator) {
        snippetData.position = 0
    }

    override fun onAnimationStart(animation: Animator) {
        snippetData.position = 3
    }
}
