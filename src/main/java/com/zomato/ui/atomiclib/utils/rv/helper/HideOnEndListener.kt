/*
 * On animation end, runs onEnd first and then sets the view GONE. fadeOut attaches it when
 * hideAfterAnimation is true.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideOnEndListener(
    val view: View,
    val onEnd: Function0<Unit>
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        onEnd.invoke()
        view.visibility = View.GONE
    }
}
