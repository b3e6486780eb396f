package com.application.services.uikit.utils

import com.airbnb.lottie.LottieListener

/**
 * Failure callback of a Lottie load whose result is optional (a preload): the failure is dropped, and
 * the animation is fetched again when it is shown.
 */
class LottieFailureListener : LottieListener<Throwable> {
    override fun onResult(result: Throwable) = Unit
}
