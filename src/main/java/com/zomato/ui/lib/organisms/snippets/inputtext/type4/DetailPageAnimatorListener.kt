/*
 * Acts only when an animation ends: it left-aligns the owner's input text and tells the
 * interaction that the detail-page animation is complete, and it ignores start, repeat and cancel.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.animation.Animator
import android.view.Gravity

class DetailPageAnimatorListener(val owner: InputTextType4View) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) { }

    override fun onAnimationEnd(animator: Animator) {
        owner.zTextInputField?.inputEditText?.gravity = Gravity.START
        owner.interaction?.onDetailPageAnimationCompleted()
    }

    override fun onAnimationCancel(animator: Animator) { }

    override fun onAnimationStart(animator: Animator) { }
}
