/*
 * Forwards the end of an Android view animation to an AnimationEndCallback, which it looks up
 * through the callbackRef held by the given AnimationHelper; start and repeat events do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import android.view.animation.Animation
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

class AnimationEndListener(val holder: AnimationHelper,
                           view: ZRoundedImageView) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        val callbackRef = holder.callbackRef
        // The referent is cast to AnimationEndCallback; if the reference or its referent is null,
        // no one is notified.
        val callback: AnimationEndCallback? = callbackRef?.get() as AnimationEndCallback?
        callback?.onImageAnimationEnd()
    }
    override fun onAnimationStart(animation: Animation) {
    }
}
