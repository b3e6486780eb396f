package com.application.services.partner.zmfeaturetour.ui

import android.view.View
import com.airbnb.lottie.LottieListener

/**
 * Hides the animation view when the animation fails to load.
 */
class LottieLoadListener(
    private val animationView: com.airbnb.lottie.LottieAnimationView,
) : LottieListener<Throwable> {
    override fun onResult(t: Throwable) {
        // Only failure is handled; a successful load leaves visibility unchanged.
        animationView.visibility = View.GONE
    }
}
