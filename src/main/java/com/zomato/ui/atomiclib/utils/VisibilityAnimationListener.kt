/*
 * Makes the view visible when an animation starts; at the end it leaves the view VISIBLE or sets
 * it GONE, according to makeVisible.
 */
package com.zomato.ui.atomiclib.utils

import android.view.View
import android.view.animation.Animation

class VisibilityAnimationListener(
    val view: View,
    val makeVisible: Boolean
) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        view.visibility = if (makeVisible) View.VISIBLE else View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationStart(animation: Animation) {
        view.visibility = View.VISIBLE
    }
}
