package com.application.services.partner.utils.mediaCaching

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.application.services.uikit.utils.LottiePreloadHelper

/**
 * Keeps a preloaded composition in the shared Lottie cache under its url, where
 * LottiePreloadHelper.loadAnimation finds it.
 */
class LottieCacheListener(private val url: String?) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) {
        url?.let { LottiePreloadHelper.cacheLazy.value.compositions.put(it, result) }
    }
}
