/*
 * Animates a type 3 snackbar back to its expanded layout when the animator it listens to is
 * cancelled. Start, end and repeat do nothing. On cancel it builds a single 350 ms set that fades
 * subtitle1 out and subtitle in, and moves the view from its measured height to expandedHeight.
 * The same set brings the image and the left animation view back to zero translation and scale 1.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.application.services.partner.ui.customviews.AerobarTranslationUpdateListener

class ExpandAnimatorListener(private val snackbarView: SnackbarSnippetType3View) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {
    }

    override fun onAnimationEnd(p0: Animator) {
    }

    override fun onAnimationCancel(p0: Animator) {

        // Fades subtitle1 out and subtitle in; a missing view starts from 1 or 0, which equals
        // the stock alpha for that role.
        val subtitle1VanishAnimator =
            ObjectAnimator.ofFloat(snackbarView.subtitle1, View.ALPHA, snackbarView.subtitle1?.alpha ?: 1f, 0f)
        val subtitle2VanishAnimator =
            ObjectAnimator.ofFloat(snackbarView.subtitle, View.ALPHA, snackbarView.subtitle?.alpha ?: 0f, 1f)

        // ofInt only produces numbers, so the view changes size only through the update listener
        // added next; for example, a measured height of 120 and an expandedHeight of 200 yield
        // values from 120 up to 200.
        val widenViewAnimator = ValueAnimator.ofInt(snackbarView.measuredHeight, snackbarView.expandedHeight)
        val widenUpdateListener = AerobarTranslationUpdateListener(snackbarView, 11)
        widenViewAnimator.addUpdateListener(widenUpdateListener)

        // Each transform starts from the view's current value, so a cancel partway through carries
        // on from where the view is instead of jumping.
        val translationXAnimator =
            ObjectAnimator.ofFloat(snackbarView.image, View.TRANSLATION_X, snackbarView.image?.translationX ?: 0f, 0f)
        val translationYAnimator =
            ObjectAnimator.ofFloat(snackbarView.image, View.TRANSLATION_Y, snackbarView.image?.translationY ?: 0f, 0f)
        // If the view is null, the start falls back to 1.7, so the range is still a shrink from
        // 1.7 down to 1.
        val scaleXAnimator =
            ObjectAnimator.ofFloat(
                snackbarView.image,
                View.SCALE_X,
                snackbarView.image?.scaleX ?: 1.7f,
                1f
            )
        val scaleYAnimator =
            ObjectAnimator.ofFloat(
                snackbarView.image,
                View.SCALE_Y,
                snackbarView.image?.scaleY ?: 1.7f,
                1f
            )

        // The left animation view gets the same four transforms as the image and is brought back
        // to zero translation and scale 1 at the same time.
        val lottieTranslationXAnimator =
            ObjectAnimator.ofFloat(
                snackbarView.leftAnimationView,
                View.TRANSLATION_X,
                snackbarView.image?.translationX ?: 0f,
                0f
            )
        val lottieTranslationYAnimator =
            ObjectAnimator.ofFloat(
                snackbarView.leftAnimationView,
                View.TRANSLATION_Y,
                snackbarView.image?.translationY ?: 0f,
                0f
            )
        val lottieScaleXAnimator =
            ObjectAnimator.ofFloat(
                snackbarView.leftAnimationView,
                View.SCALE_X,
                snackbarView.leftAnimationView?.scaleX ?: 1.7f,
                1f
            )
        val lottieScaleYAnimator =
            ObjectAnimator.ofFloat(
                snackbarView.leftAnimationView,
                View.SCALE_Y,
                snackbarView.leftAnimationView?.scaleY ?: 1.7f,
                1f
            )

        // The set's duration applies to every child, so all eleven animators run for 350 ms, and
        // playTogether starts them at once.
        val animatorSet = AnimatorSet()
        animatorSet.duration = 350
        // The collapse listener on this set marks the view as not expanded when the set starts,
        // and hides subtitle1 once it has faded to 0.
        animatorSet.addListener(CollapseAnimatorListener(snackbarView, snackbarView))
        animatorSet.playTogether(
            subtitle1VanishAnimator,
            subtitle2VanishAnimator,
            widenViewAnimator,
            translationXAnimator,
            translationYAnimator,
            lottieTranslationXAnimator,
            lottieTranslationYAnimator,
            scaleXAnimator,
            scaleYAnimator,
            lottieScaleXAnimator,
            lottieScaleYAnimator
        )

        animatorSet.start()
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Do nothing
    }
}
