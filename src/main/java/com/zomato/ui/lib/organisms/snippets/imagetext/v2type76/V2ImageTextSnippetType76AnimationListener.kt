/*
 * Applies each frame of an integer ValueAnimator to the view's layout width and requests layout so
 * the change shows; once targetWidth is reached, control goes back to the owner holder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type76

import android.animation.ValueAnimator
import android.view.View

import com.zomato.ui.atomiclib.atom.ZTextView

class V2ImageTextSnippetType76AnimationListener(
    val view: View,
    val targetWidth: Int,
    val targetView: ZTextView?,
    val owner: V2ImageTextSnippetType76ViewHolder,
    val extra: Int?
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val layoutParams = view.layoutParams
        // The width changes only when layout params exist, and the animated value must be an Int,
        // as ValueAnimator.ofInt gives, or the cast throws.
        layoutParams?.width = animator.animatedValue as Int
        view.requestLayout()
        // When the target width is reached, chain the next view's animation or mark the data as animated
        if (animator.animatedValue == targetWidth) {
            if (targetView != null) {
                owner.animateViewWidth(targetView, null, extra)
            } else {
                owner.data?.isAnimated = true
            }
        }
    }
}
