package com.application.services.uikit.utils

import androidx.collection.c_2
import com.airbnb.lottie.LottieComposition

class LottieCache {
    /**
     * Holds at most 20 compositions keyed by string; the capacity bounds how many stay in memory.
     */
    val compositions = c_2<String, LottieComposition>(20)
}
