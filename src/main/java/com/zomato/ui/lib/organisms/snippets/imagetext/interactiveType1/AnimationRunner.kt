/*
 * Responds to a Lottie composition finishing loading by acting on the snippet view that the
 * constructor's type code names. Type 0 schedules a deferred task on an interactive snippet's dice
 * animation view, type 1 starts a background animation, and any other value drives a snackbar's
 * left animation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.view.ViewGroup
import com.airbnb.lottie.LottieComposition
import com.elsavo.app.v2.locationaccuracy.DeferredViewActionRunnable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ImageTextSnippetV2Type53View
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3View

class AnimationRunner(val target: ViewGroup, val type: Int):com.airbnb.lottie.LottieOnCompositionLoadedListener{
    override fun onCompositionLoaded(composition: LottieComposition?) {
        // type selects which view the callback belongs to
        when(type){
            0 -> {
                // The target must be the view class that matches the type, or this cast throws
                // ClassCastException.
                val target = target as InteractiveSnippetType1View
                val deferredTask = DeferredViewActionRunnable(target,17)
                target.diceAnimationView
                    .postDelayed(deferredTask, 10)
            }
            1 -> {
                val target = target as ImageTextSnippetV2Type53View
                target.bgLottieView.playAnimation()
            }
            else -> {
                val target = target as SnackbarSnippetType3View
                val data = target.currentData
                // With no bound data the animation plays; only a false shouldPlayLottie skips it
                // and shows the final frame, at progress 1f.
                if (data == null || data.shouldPlayLottie) {
                    target.leftAnimationView?.playAnimation()
                } else {
                    target.leftAnimationView?.setProgress(1f)
                }
            }
        }
    }
}
