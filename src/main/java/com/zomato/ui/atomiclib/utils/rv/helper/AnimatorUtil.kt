/*
 * Builds unstarted animators for views: shakes, fades, slides along X or Y, scales and a two-stage
 * rotation flip, each returned for the caller to start. Every method sets its duration,
 * interpolator and any end listener before returning. The composite methods combine the single
 * ones. For example, fadeOutAndSlideUp plays fadeOut and translateY in one AnimatorSet, whose
 * duration then overrides theirs. The linear and decelerate interpolators are single companion
 * instances shared by every animator that uses them.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.Property
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton

class AnimatorUtil {
    companion object {
        /**
         * This companion itself, for callers that reach the animators as AnimatorUtil.animatorFactory.
         */
        val animatorFactory: Companion
            get() = this

        /**
         * The same, under the name some callers give it (AnimatorUtil.AnimatorFactory).
         */
        val AnimatorFactory: Companion
            /**
             * Both getters would otherwise compile to the same JVM method, getAnimatorFactory, so
             * this one is renamed to avoid the signature clash.
             */
            @JvmName("getAnimatorFactoryByName")
            get() = this

        /**
         * The translationY property, for [getObjectAnimator].
         */
        @JvmField
        val TRANSLATION_Y: Property<View, Float> = View.TRANSLATION_Y

        /**
         * An animator of [property] of [view] to [value] over [duration] ms; the caller starts it.
         */
        fun getObjectAnimator(view: View, duration: Long, property: Property<View, Float>, value: Float): ObjectAnimator =
            ObjectAnimator.ofFloat(view, property, value).setDuration(duration)

        val linearInterpolator: LinearInterpolator = LinearInterpolator()
        val decelerateInterpolator: DecelerateInterpolator = DecelerateInterpolator()
        private val accelerateInterpolator: AccelerateInterpolator = AccelerateInterpolator()

        /**
         * Builds a three-step horizontal shake: out to intensity, a repeated back-and-forth swing,
         * then a settle to 0. Total time is 50 + 150 × (loop + 1) + 150 ms, so loop 2 gives 50 +
         * 450 + 150 = 650 ms.
         */
        fun shake(
            intensity: Float,
            loop: Int,
            view: View,
        ): AnimatorSet {
            val translate1 =
                ObjectAnimator
                    .ofFloat(
                        view,
                        View.TRANSLATION_X,
                        0f,
                        intensity,
                    ).apply {
                        interpolator = linearInterpolator
                        duration = 50
                    }
            val translate2 =
                ObjectAnimator
                    .ofFloat(
                        view,
                        View.TRANSLATION_X,
                        intensity,
                        -intensity,
                        intensity,
                    ).apply {
                        duration = 50L * 3
                        interpolator = linearInterpolator
                        // repeatCount counts extra plays, so the swing runs loop + 1 times. A loop
                        // of -1 equals ValueAnimator.INFINITE, and the set then never reaches
                        // translate4.
                        repeatCount = loop
                    }
            val translate4 =
                ObjectAnimator
                    .ofFloat(
                        view,
                        View.TRANSLATION_X,
                        intensity,
                        0f,
                    ).apply {
                        interpolator = decelerateInterpolator
                        duration = 50L * 3
                    }
            return AnimatorSet().apply {
                playSequentially(translate1, translate2, translate4)
            }
        }

        fun fadeIn(
            view: View,
            dur: Long,
        ): ObjectAnimator {
            // Visibility changes when the animator is built, not when it starts, and the animation
            // itself always begins at alpha 0.
            if (view.visibility == View.GONE || view.visibility == View.INVISIBLE) {
                view.visibility = View.VISIBLE
            }
            val fadeInAnim = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
            fadeInAnim.duration = dur
            return fadeInAnim
        }

        fun fadeOut(
            view: View,
            dur: Long = 300,
            hideAfterAnimation: Boolean = false,
            animationEndCallback: Function0<Unit> = UnitAction.instance,
        ): ObjectAnimator {
            val fadeOutAnim =
                ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).apply {
                    // The end listener is attached only when hideAfterAnimation is true; otherwise
                    // the view stays visible at alpha 0 and animationEndCallback is never called.
                    if (hideAfterAnimation) {
                        addListener(HideOnEndListener(view, animationEndCallback))
                    }
                    duration = dur
                }
            return fadeOutAnim
        }

        fun fadeOutAndSlideUp(
            view: View,
            dur: Long,
            translateAmount: Float = 0f,
        ): AnimatorSet {
            // A laid-out height takes precedence over translateAmount, so a height of 120 slides
            // the view from 0 to -120 whatever translateAmount is. With height 0 and the default
            // amount 0, the view only fades.
            val yDistance = if (view.height > 0) view.height.toFloat() else translateAmount
            return AnimatorSet()
                .apply {
                    playTogether(
                        fadeOut(
                            view = view,
                            dur = dur,
                        ),
                        translateY(
                            view = view,
                            dur = dur,
                            delta = *floatArrayOf(0f, -1 * yDistance),
                            interpolator = decelerateInterpolator,
                        ),
                    )
                    // An AnimatorSet duration is applied to every child, so both parts last dur.
                    duration = dur
                }
        }

        fun fadeSlideIn(
            view: View,
            dur: Long,
            translateAmount: Float = 0f,
        ): AnimatorSet {
            // Precedence is the reverse of fadeOutAndSlideUp: a non-zero translateAmount wins and
            // the height is used only for 0. For example, a height of 80 starts the view 80 px
            // below and raises it to 0.
            val yDistance = if (translateAmount == 0f) view.height.toFloat() else translateAmount
            return AnimatorSet()
                .apply {
                    playTogether(
                        fadeIn(view, dur),
                        translateY(
                            view = view,
                            dur = dur,
                            delta = *floatArrayOf(yDistance, 0f),
                            interpolator = decelerateInterpolator,
                        ),
                    )
                    duration = dur
                }
        }

        /**
         * Plays the same values on both axes at once, so delta 1f, 1.2f, 1f pulses the view
         * evenly; the set duration applies to both animators.
         */
        fun scaleXY(
            view: View?,
            duration: Long,
            vararg delta: Float,
        ) = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, *delta),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, *delta),
            )
            this.duration = duration
        }

        fun scaleX(
            view: View,
            duration: Long,
            vararg delta: Float,
        ): ObjectAnimator =
            ObjectAnimator.ofFloat(view, View.SCALE_X, *delta).apply {
                // As in fadeIn, the view is made visible when the animator is built, so the scale
                // is seen once the animator starts.
                if (view.visibility == View.INVISIBLE || view.visibility == View.GONE) {
                    view.visibility = View.VISIBLE
                }
                this.duration = duration
            }

        fun translateX(
            view: FrameLayout,
            dur: Long,
            interpolator: DecelerateInterpolator,
            vararg delta: Float,
        ): ObjectAnimator =
            ObjectAnimator
                .ofFloat(view, View.TRANSLATION_X, *delta)
                .apply {
                    duration = dur
                    this.interpolator = interpolator
                }

        fun translateY(
            view: View,
            dur: Long,
            interpolator: Interpolator? = null,
            vararg delta: Float,
        ): ObjectAnimator =
            ObjectAnimator
                .ofFloat(view, View.TRANSLATION_Y, *delta)
                .apply {
                    duration = dur
                    // A null interpolator leaves the ObjectAnimator default,
                    // AccelerateDecelerateInterpolator.
                    interpolator?.let { this.interpolator = it }
                }

        /**
         * Flips the button about its X axis over 700 ms. It turns for 350 ms down to -90°, where
         * it is edge-on and endCallback1 fires, jumps instantly to 90°, then turns for 350 ms back
         * to 0 with endCallback2 attached through AnimatorEndListener.
         */
        fun flipWithCallbacks(
            view: ZButton,
            endCallback1: Function0<Unit>?,
            endCallback2: Function0<Unit>?,
        ): AnimatorSet {
            val animationDuration = 700L
            val flipDown =
                ObjectAnimator
                    .ofFloat(view, View.ROTATION_X, 0f, -90f)
                    .apply {
                        duration = animationDuration / 2
                        addListener(EndCallbackListener(endCallback1))
                    }
            val setTen =
                ObjectAnimator
                    .ofFloat(view, View.ROTATION_X, -90f, 90f)
                    .apply {
                        // The zero duration makes setTen a jump, so the second half turns in from
                        // the opposite side instead of reversing the first.
                        duration = 0
                    }
            val flipUp =
                ObjectAnimator
                    .ofFloat(view, View.ROTATION_X, 90f, 0f)
                    .apply {
                        duration = animationDuration / 2
                        addListener(AnimatorEndListener(endCallback2))
                    }
            return AnimatorSet()
                .apply {
                    playSequentially(flipDown, setTen, flipUp)
                }
        }
    }
}
