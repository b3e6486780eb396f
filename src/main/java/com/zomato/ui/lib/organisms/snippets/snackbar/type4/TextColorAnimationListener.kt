/*
 * Listener for the snippet's color animation that paints the current title child: the text color
 * when the animation starts, and the reset color one second after it ends.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type4

import android.animation.Animator
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class TextColorAnimationListener(private val view: SnackbarSnippetType4View,
                                 private  val textColorData: ColorData,
                                 private val backgroundColorData: ColorData): Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        (view.textSwitcher?.currentView as? ZTruncatedTextView)?.let {
            // Returns quietly if the child has no context or the color can't be resolved.
            it.setTextColor(ViewUtils2.getColorFromData(it.context ?: return, textColorData) ?: return)
        }
    }
    override fun onAnimationEnd(animation: Animator) {
        // Posted on the view's animationHandler so onDetachedFromWindow cancels it.
        view.animationHandler.postDelayed({ (view.textSwitcher?.currentView as? ZTruncatedTextView)?.setTextColor(ViewUtils2.getColorFromData(view.context,
            backgroundColorData) ?: return@postDelayed) },
            (1 * 1000).toLong()
        )
    }

    override fun onAnimationCancel(animation: Animator) {
    }
    override fun onAnimationRepeat(animation: Animator) {
    }

}
