/*
 * Runnable that advances an AutoSwitchAnimator through a weak reference, so a pending post does
 * not keep the animator alive. Once the animator has been collected, run does nothing and does not
 * post itself again.
 */
package com.zomato.ui.lib.molecules

import java.lang.ref.WeakReference

class WeakAnimationTicker<T>(val animRef: WeakReference<AutoSwitchAnimator<T>>) : Runnable {

    override fun run() {
        animRef.get()?.run {
            val nextIndex = (currentIndex + 1) % itemCount
            if (view != null && viewSwitcherData?.items != null) {
                showPage(nextIndex)
            }

            viewSwitcherData?.run {
                if (items != null) {
                    running = true
                    handler.postDelayed(this@WeakAnimationTicker, animDuration.value)
                } else {
                    running = false
                }
            }
        }
    }
}
