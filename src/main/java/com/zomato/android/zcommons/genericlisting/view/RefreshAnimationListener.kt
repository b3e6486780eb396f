/*
 * When the refresh animation ends, installs a new PullToRefreshController built with the given
 * alpha on the fragment's pull-to-refresh helper.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshController

class RefreshAnimationListener(
    val fragment: GenericListingFragment,
    val alpha: Float
) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Nothing happens unless both the recycler view and scroll helper exist.
        fragment.recyclerView?.also { rv ->
            fragment.scrollHelper?.run {
                pullToRefreshHelper.also { p ->
                    val controller = PullToRefreshController(alpha, 1.0f, 0.0f)
                    p.controller = controller
                    // Every layout change of the list goes to the controller; its refresh callback
                    // finishes through onRefreshComplete with the same alpha.
                    rv.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                        controller.onLayoutChanged(view)
                    }
                    controller.recyclerViewListener?.also {
                        rv.j(it)
                    }
                    p.controller?.refreshCallback = {
                        p.onRefreshComplete(rv, alpha)
                    }
                }
            }
        }
    }

}
