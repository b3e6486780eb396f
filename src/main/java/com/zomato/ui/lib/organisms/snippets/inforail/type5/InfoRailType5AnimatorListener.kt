/*
 * Passes the height animation's start and end to the snippet's interaction listener. On end it
 * first marks the bound data as already animated, so later binds of that data skip the animation.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type5

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class InfoRailType5AnimatorListener(private val snippet: InfoRailType5Snippet) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        snippet.data?.apply { isAlreadyAnimated = true }
        snippet.interaction?.onInfoRailType5AnimationFinished(snippet.data)
    }

    override fun onAnimationStart(animation: Animator) {
        snippet.interaction?.onInfoRailType5AnimationStarted(snippet.data)
    }
}
