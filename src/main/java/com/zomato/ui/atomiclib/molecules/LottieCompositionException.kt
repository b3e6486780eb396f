package com.zomato.ui.atomiclib.molecules

/**
 * A Lottie animation of a view could not be set up; [cause] is the failure behind it.
 */
class LottieCompositionException(message: String, cause: Throwable) : Exception(message, cause)
