/*
 * Holds up to 20 Lottie compositions by string key, dropping least recently used ones first.
 */
package com.application.services.uikit.utils

import android.util.LruCache
import com.airbnb.lottie.LottieComposition

class LottieCache {
    val compositions = LruCache<String, LottieComposition>(20)
}
