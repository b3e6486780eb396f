/*
 * Drives a GenericSuccessPage through its start animation. The page's views are filled when the
 * animation starts. When it ends, the start animation view is hidden and the end animation plays.
 */
package com.zomato.android.zcommons.genericsnippetslist

import android.animation.Animator
import android.view.View
import com.zomato.ui.lib.data.action.GenericSuccessPageUIConfig

class SuccessPageAnimatorListener(
    private val item: GenericSuccessPage,
    private val uiConfig: GenericSuccessPageUIConfig
): Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {
        // populateViews is called on GenericSuccessPage's companion, with this page and its UI
        // config.
        GenericSuccessPage.populateViews(item, uiConfig)
    }

    override fun onAnimationEnd(p0: Animator) {
        item.startAnimationView?.visibility = View.GONE
        item.playEndAnimation()
    }

    override fun onAnimationCancel(p0: Animator) { /* no-operation */ }

    override fun onAnimationRepeat(p0: Animator) { /* no-operation */ }

}
