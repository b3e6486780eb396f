/*
 * Handles cancellation of a tab's collapse animation: it hides the label and runs the callback. It
 * then restores the host tab's inactive look, which is the inactive text color, the inactive icon
 * and a visible badge.
 */
package com.application.services.uikit.customviews.proBottomNav

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlin.jvm.internal.Ref

class CancelResetListener(
   val labelView: SushiTextView,
    val callback: () -> Unit,
    val host : FloatingBottomNavView,
    val animatorRef :  Ref.ObjectRef<ValueAnimator>
): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {
        labelView.visibility = View.GONE
        callback()
        host.labelView?.setTextColor(this@CancelResetListener.host.inactiveTextColor)
        host.iconView?.setImageDrawable(host.inactiveIcon)
        host.badgeView?.let {
            it.visibility = View.VISIBLE
        }
        // Clears the shared reference to the animator; EndResetListener gets the same Ref, so
        // whichever listener fires leaves it null.
        animatorRef.element = null
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
