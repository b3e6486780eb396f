/*
 * Handles the normal end of a tab's collapse animation, with the same reset as
 * CancelResetListener: it hides the label and runs the callback. It then puts back the inactive
 * text color and icon and shows the badge.
 */
package com.application.services.uikit.customviews.proBottomNav

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlin.jvm.internal.Ref

class EndResetListener(
   val labelView: SushiTextView,
    val callback: () -> Unit,
    val host : FloatingBottomNavView,
  val  animatorRef :  Ref.ObjectRef<ValueAnimator>
):
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        labelView.visibility = View.GONE
        callback()
        host.labelView?.setTextColor(host.inactiveTextColor)
        host.iconView?.setImageDrawable(host.inactiveIcon)
        host.badgeView?.let {
            it.visibility = View.VISIBLE
        }
        // Drops the animator from the Ref shared with CancelResetListener once the collapse
        // finishes.
        animatorRef.element = null

    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
