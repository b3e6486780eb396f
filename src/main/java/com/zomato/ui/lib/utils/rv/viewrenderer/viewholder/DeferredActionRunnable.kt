/*
 * Runnable that performs a deferred action selected by type: either playing a lottie animation
 * from a URL or reporting a bottom sheet's initial height.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import com.zomato.ui.atomiclib.data.image.AnimationData
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

class DeferredActionRunnable(val type: Int, val target: Any, val payload: Any) : Runnable {

    override fun run() {
        // Type 0 needs a BGLayoutViewHolder target and an AnimationData payload; any other type
        // needs a RetryV2BottomSheetFragment and a View, or the casts throw.
        when (type) {
            0 -> {
                val holder = target as BGLayoutViewHolder
                val anim = payload as AnimationData
                holder.lottieAnimationView?.apply {
                    visibility = View.VISIBLE
                    setAnimationFromUrl(anim.url)
                    playAnimation()
                }
            }
            else -> {
                val dialog = target as RetryV2BottomSheetFragment
                val view = payload as View
                RetryV2BottomSheetFragment.onInitialHeightSet(dialog, view)
            }
        }
    }
}
