package com.application.services.partner.statistics.view

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieListener

/**
 * Hides the animation view when loading the animation fails.
 */
class LottieErrorHandler(
    private val view: LottieAnimationView
) : LottieListener<Throwable> {

    /**
     * Any load failure hides the view completely, so it takes up no layout space.
     */
    override fun onResult(result: Throwable) {

        view.visibility = View.GONE
    }
}
