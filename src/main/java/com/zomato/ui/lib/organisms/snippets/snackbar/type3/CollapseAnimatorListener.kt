/*
 * Follows a type 3 snackbar collapsing: it marks the view as not expanded when the animation
 * starts, and it sets subtitle1 to GONE when the animation ends, so subtitle1 no longer takes
 * layout space.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import android.animation.Animator
import android.view.View

class CollapseAnimatorListener(
    private val snackbarView: SnackbarSnippetType3View,
    interaction: SnackbarSnippetType3View?
) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {
        snackbarView.isExpanded = false
    }

    override fun onAnimationEnd(p0: Animator) {
        snackbarView.subtitle1?.visibility = View.GONE
    }

    override fun onAnimationCancel(p0: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Do nothing
    }
}
