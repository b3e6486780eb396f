package com.application.services.uikit.utils

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetType24Holder

/**
 * Lottie load callback whose action is picked by type; target must be the class that branch casts
 * to. Type 3 keeps a loaded tail composition, type 4 hides a centre animation that failed to load.
 */
class LottieLoadListener<T>(
    private val target: Any,
    private val type: Int
) : LottieListener<T> {
    override fun onResult(result: T) {
        when (type) {
            3 -> {
                (target as InteractiveSnippetType1View).tailAnimationComposition = result as? LottieComposition
            }
            else -> {
                (target as V3ImageTextSnippetType24Holder).centerLottie.visibility = View.GONE
            }
        }
    }
}
