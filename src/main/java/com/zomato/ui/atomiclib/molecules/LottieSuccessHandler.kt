package com.zomato.ui.atomiclib.molecules

import android.animation.ValueAnimator
import android.view.View
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.d0
import com.airbnb.lottie.g0
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.setMarginsDefaults
import kotlin.jvm.internal.Ref

class LottieSuccessHandler(
    private val searchBar: VSearchBar,
    private val composition: g0,
    private val lottieFailureListenerRef: Ref.ObjectRef<Any?>,
    private val image: ZRoundedImageView,
    private val animationData: AnimationData,
    private val completionCallback: () -> Unit
) : d0 {

    /**
     * The mic is disabled and pending animationHandler work is cleared before the animation takes
     * the right side.
     */
    override fun a() {
        with(searchBar) {
            setEnableMic(false)
            animationHandler.removeCallbacksAndMessages(null)
            rightAnimationView.i()
            composition.e(lottieFailureListenerRef.element as LottieListener<Any>?)
            rightContainer.visibility = View.VISIBLE
            rightAnimationView.visibility = View.VISIBLE
            rightAnimationBackground.visibility = View.VISIBLE
            // The static image gives way to the animation.
            image.visibility = View.GONE
            crossIcon.setMarginsDefaults(end = R.dimen.sushi_spacing_femto)
            rightAnimationView.repeatMode = ValueAnimator.RESTART
            // no repeat when repeating is switched off, otherwise the given count or endless
            rightAnimationView.repeatCount = if (animationData.shouldRepeat == false) 0 else animationData.repeatCount ?: ValueAnimator.INFINITE
            // cachedSelection counts passes: -1 takes g(), later values j(). Starting from -1, a
            // repeatCount of 2 allows three passes (-1, 0, 1) before c(); an unset count is capped
            // at Int.MAX_VALUE.
            if(animationData.shouldPlayOnLoad == true && cachedSelection < (animationData.repeatCount ?: Int.MAX_VALUE)) {
                if(cachedSelection == -1) rightAnimationView.g() else rightAnimationView.j()
                cachedSelection ++
            } else {
                rightAnimationView.c()
            }
        }
        // Runs after the visibility and playback setup above.
        completionCallback()
    }
}
