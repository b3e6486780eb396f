/*
 * Runs the second half of a press effect. When the shrink animation started by AnimationHelper
 * ends, it notifies the helper's listener, clears the view's animation and starts a spring toward
 * 1.0. Each spring update scales the view back up. Listener callbacks are wrapped so that an
 * exception is logged instead of stopping the animation.
 */
package com.zomato.ui.lib.utils

import android.view.View
import android.view.animation.Animation
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.zomato.ui.atomiclib.init.AtomicLibUtils

/**
 * Listener for press animation that triggers relaxation animation after press.
 */
class PressAnimationListener(
    private val view: View,
    private val helper: AnimationHelper
) : Animation.AnimationListener {
    
    private val pressScale = 0.7f
    private val releaseScale = 0.2f
    private val overShootMagnitude = 0.1f
    
    override fun onAnimationStart(animation: Animation) {
        try {
            helper.listener?.onViewUpdated(view)
        } catch (e: Exception) {
            AtomicLibUtils.logException(e)
        }
    }

    override fun onAnimationEnd(animation: Animation) {
        try {
            helper.listener?.onViewShown(view)
        } catch (e: Exception) {
            AtomicLibUtils.logException(e)
        }
        
        // Removes the finished shrink animation before the spring starts writing scaleX and scaleY
        // directly.
        view.clearAnimation()
        
        val releaseRelaxAnimation = SpringSystem.create().createSpring()
        // Setting the end value sets the spring moving from its current value, 0 for a new spring,
        // toward 1.0.
        releaseRelaxAnimation.endValue = 1.0
        releaseRelaxAnimation.springConfig = SpringConfig.fromBouncinessAndSpeed(6.0, 5.0)
        
        releaseRelaxAnimation.addListener(ReleaseSpringListener(
            pressScale, releaseScale, overShootMagnitude, view, helper
        ))
    }

    override fun onAnimationRepeat(animation: Animation) {
        // No action
    }

    /**
     * Spring listener for release relaxation animation.
     */
    private class ReleaseSpringListener(
        private val pressScale: Float,
        private val releaseScale: Float,
        private val overShootMagnitude: Float,
        private val view: View,
        private val helper: AnimationHelper
    ) : SimpleSpringListener() {
        
        override fun onSpringUpdate(spring: Spring) {
            val value = spring.currentValue.toFloat()
            // Scale is 0.7 + 0.2v + 0.1v²: v=0 gives 0.7, v=0.5 gives 0.825 and v=1 gives exactly
            // 1.0, while a bounce past 1 enlarges the view beyond full size.
            val scale = pressScale + releaseScale * value + overShootMagnitude * value * value
            
            view.scaleX = scale
            view.scaleY = scale
            
            try {
                // The hidden callback fires only on updates where the value is exactly 1.0f.
                if (value == 1.0f) {
                    helper.listener?.onViewHidden(view)
                }
            } catch (e: Exception) {
                AtomicLibUtils.logException(e)
            }
        }

        override fun onSpringAtRest(spring: Spring) {
            // No action
        }
    }
}
