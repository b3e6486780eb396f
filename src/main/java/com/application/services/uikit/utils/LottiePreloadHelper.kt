/*
 * Points a LottieAnimationView at an animation by url. It prefers a bundled raw resource, then an
 * already parsed composition in a shared cache, and only then a network load. Both lookup tables
 * are lazy values in the companion, so the map and the cache are built on first use and then
 * shared by every call.
 */
package com.application.services.uikit.utils

import com.airbnb.lottie.LottieAnimationView
import com.application.services.partner.R

class LottiePreloadHelper {
    companion object {
        val cacheLazy = lazy { LottieCache() }

        // load these from raw resources rather than from the url
        val rawResourceByUrl = lazy {
            mapOf(
                "https://cdn.example/data/file_assets/f70e978694868f2ec9fc8d63b43dfa7a1733853579.json" to R.raw.snackshot_intro,
                "https://cdn.example/data/o2_assets/4eefcd7543442086def9246e53e544141733647683.lottie" to R.raw.menu_views,
                "https://cdn.example/data/o2_assets/4eefcd7543442086def9246e53e544141733647683.lottie" to R.raw.order_count,
                "https://cdn.example/data/o2_assets/4eefcd7543442086def9246e53e544141733647683.lottie" to R.raw.distance_travelled,
                "https://cdn.example/data/file_assets/cceafab2edbd2ef68b7a18fb66cc91771733827522.json" to R.raw.prereveal,
                "https://cdn.example/data/file_assets/0349d73d142168f2a93e27c8e7db35ea1733827331.json" to R.raw.end
            )
        }

        /**
         * A null view still triggers the lazy lookups but sets nothing. A url that is in neither
         * table falls through to setAnimationFromUrl.
         */
        fun loadAnimation(view: LottieAnimationView?, url: String) {
            val resourceId = rawResourceByUrl.value[url]
            if (resourceId != null) {
                view?.setAnimation(resourceId)
                return
            }

            val cachedComposition = cacheLazy.value.compositions[url]
            if (cachedComposition != null) {
                view?.setComposition(cachedComposition)
            } else {
                view?.setAnimationFromUrl(url)
            }
        }
    }
}
