package com.zomato.ui.lib.utils

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Helper class for common view animations.
 */
class AnimationHelper(val listener: ViewEventListener?) {

    /**
     * Plays a press animation on a specific view.
     *
     * @param view The view to animate.
     */
    fun playPressAnimation(view: View?) {
        if (view != null) {
            // Any exception from building or starting the animation is swallowed, so a press can
            // never crash the click path.
            try {
                // Shrinks to 70% around the view's centre over 100 ms. PressAnimationListener then
                // springs the view back.
                val pressAnimation = ScaleAnimation(
                    1.0f, 0.7f, 1.0f, 0.7f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                pressAnimation.duration = 100L
                pressAnimation.setAnimationListener(PressAnimationListener(view, this))
                view.startAnimation(pressAnimation)
            } catch (e: Exception) {
                // Ignore
            }
        }
    }

    companion object {

        /**
         * Applies a layout animation to a RecyclerView from the specified resource.
         *
         * @param animationResId The resource ID of the layout animation.
         * @param recyclerView   The target RecyclerView.
         */
        fun applyLayoutAnimation(animationResId: Int, recyclerView: RecyclerView?) {
            if (recyclerView != null) {
                // Throws Resources.NotFoundException if the id is not a layout-animation resource.
                val controller = AnimationUtils.loadLayoutAnimation(recyclerView.context, animationResId)
                recyclerView.layoutAnimation = controller
            }
        }

        /**
         * Creates a slide-in animation for list items.
         *
         * @param isRightToLeft Direction of slide.
         */
        @JvmStatic
        fun createSlideInAnimation(isRightToLeft: Boolean): LayoutAnimationController {
            val set = AnimationSet(true)
            
            val fadeIn = AlphaAnimation(0f, 1f)
            
            // A positive multiplier starts each item 30% of its own width to the right, so it
            // slides left. A negative one starts it on the left.
            val multiplier = if (isRightToLeft) 1 else -1
            val slide = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, multiplier * 0.3f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f
            )
            
            val duration = 350L
            slide.duration = duration
            fadeIn.duration = duration
            
            set.addAnimation(fadeIn)
            set.addAnimation(slide)
            
            // Each child starts 10% of 350 ms, which is 35 ms, after the previous one, in adapter
            // order.
            val controller = LayoutAnimationController(set, 0.1f)
            controller.order = LayoutAnimationController.ORDER_NORMAL
            return controller
        }

        /**
         * Animates a shake effect on a TextView.
         */
        @JvmStatic
        fun animateShake(textView: ZTextView, duration: Long) {
            // A damped shake in pixels that returns to 0 between swings, with peaks of 25, 25, 15
            // and 6. The duration is split across the eight segments.
            val translationX = ObjectAnimator.ofFloat(
                textView, "translationX",
                0f, 25f, 0f, 25f, 0f, 15f, 0f, 6f, 0f
            )
            translationX.setDuration(duration).start()
        }
    }
}
