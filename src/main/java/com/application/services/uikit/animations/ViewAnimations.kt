package com.application.services.uikit.animations

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

/** Small view animations of the uikit: a pop, a click bounce, a pulse and a highlight. */
object ViewAnimations {

    private const val POP_SCALE = 1.2f

    /**
     * Scales the view up over [upDuration] ms and back down over [downDuration] ms, to draw the
     * eye to a changed value. A null view does nothing.
     */
    fun animateView(view: View?, upDuration: Long, downDuration: Long) {
        view ?: return
        val up = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, POP_SCALE),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, POP_SCALE),
        ).setDuration(upDuration)
        val down = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, POP_SCALE, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, POP_SCALE, 1f),
        ).setDuration(downDuration)
        AnimatorSet().apply { playSequentially(up, down) }.start()
    }

    /** The same pop as [animateView]. */
    fun animate(view: View?, upDuration: Long, downDuration: Long) = animateView(view, upDuration, downDuration)

    /** The pop a tapped view gives (see [animateView]). */
    fun animateClick(view: View?, upDuration: Long, downDuration: Long) = animateView(view, upDuration, downDuration)

    /** A pulse of the view that repeats until cancelled; the caller starts it. */
    fun pulse(view: View): ObjectAnimator =
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, POP_SCALE, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, POP_SCALE, 1f),
        ).apply {
            duration = 600L
            repeatCount = ValueAnimator.INFINITE
        }

    /** Fades the view out and in once, to highlight it; the caller starts it. */
    fun createAnimator(view: View?): ValueAnimator =
        ValueAnimator.ofFloat(1f, 0.3f, 1f).apply {
            duration = 600L
            addUpdateListener { view?.alpha = it.animatedValue as Float }
        }
}
