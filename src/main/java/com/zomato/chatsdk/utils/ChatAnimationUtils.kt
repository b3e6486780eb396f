package com.zomato.chatsdk.utils

import android.view.View

/**
 * Small view animations of the chat kit (one shared instance).
 */
class ChatAnimationUtils private constructor() {

    companion object {
        private val instance = ChatAnimationUtils()

        @JvmStatic
        fun getInstance(): ChatAnimationUtils = instance
    }

    /**
     * A tap pulse: the view shrinks to [scale] over [downSeconds], then grows back to full size over
     * [upSeconds].
     */
    fun animateScale(view: View, scale: Float, downSeconds: Float, upSeconds: Float) {
        view.animate().cancel()
        view.animate()
            .scaleX(scale)
            .scaleY(scale)
            .setDuration((downSeconds * 1000).toLong())
            .withEndAction {
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration((upSeconds * 1000).toLong())
                    .start()
            }
            .start()
    }

    /** The same pulse on a view that may be absent (nothing then). */
    fun animateView(view: View?, scale: Float, downSeconds: Float, upSeconds: Float) {
        view?.let { animateScale(it, scale, downSeconds, upSeconds) }
    }
}
