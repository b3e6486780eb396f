/*
 * When the search bar's right-side Lottie composition loads, turns the mic off and clears pending
 * animationHandler work. It also detaches the load listeners and the failure listener from the
 * shared ref, shows the animation views and hides the given image. Repeat mode and count come from
 * animationData, playback is gated by the bar's cachedSelection counter, and completionCallback
 * runs on both branches.
 */
package com.zomato.ui.atomiclib.molecules

import android.animation.ValueAnimator
import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.airbnb.lottie.LottieTask
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.setMarginsDefaults
import kotlin.jvm.internal.Ref

class LottieSuccessHandler(
    private val searchBar: VSearchBar,
    private val composition: LottieTask<LottieComposition>,
    private val lottieFailureListenerRef: Ref.ObjectRef<Any?>,
    private val image: ZRoundedImageView,
    private val animationData: AnimationData,
    private val completionCallback: () -> Unit
) : LottieOnCompositionLoadedListener {

    override fun onCompositionLoaded(loaded: LottieComposition) {
        with(searchBar) {
            setEnableMic(false)
            // A null token removes every pending callback and message on animationHandler, so
            // nothing queued earlier acts on the views changed below.
            animationHandler.removeCallbacksAndMessages(null)
            rightAnimationView.removeAllLottieOnCompositionLoadedListener()
            (lottieFailureListenerRef.element as LottieListener<Throwable>?)?.let { composition.removeFailureListener(it) }
            rightContainer.visibility = View.VISIBLE
            rightAnimationView.visibility = View.VISIBLE
            rightAnimationBackground.visibility = View.VISIBLE
            // The image and the animation take turns in the right slot, so the image is hidden
            // while the animation shows.
            image.visibility = View.GONE
            crossIcon.setMarginsDefaults(end = R.dimen.sushi_spacing_femto)
            rightAnimationView.repeatMode = ValueAnimator.RESTART
            // no repeat when repeating is switched off, otherwise the given count or endless
            rightAnimationView.repeatCount = if (animationData.loop == false) 0 else animationData.repeatCount ?: ValueAnimator.INFINITE
            // cachedSelection counts passes: -1 plays from the start, later values resume. Starting from -1, a
            // repeatCount of 2 allows three passes (-1, 0, 1) before the animation is cancelled; an unset count is capped
            // at Int.MAX_VALUE.
            if(animationData.autoPlay && cachedSelection < (animationData.repeatCount ?: Int.MAX_VALUE)) {
                // Only the first pass starts from frame zero; later passes continue from where the
                // animation was left.
                if(cachedSelection == -1) rightAnimationView.playAnimation() else rightAnimationView.resumeAnimation()
                cachedSelection ++
            } else {
                // Reached when autoPlay is off or cachedSelection has reached the pass limit; the
                // views stay visible with the animation stopped.
                rightAnimationView.cancelAnimation()
            }
        }
        completionCallback()
    }
}
