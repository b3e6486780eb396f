/*
 * Holds a V2ImageTextSnippetType44View and ties its right-side Lottie animation to window
 * attachment: attaching sets up the animation from the current data, and detaching cancels it if
 * it is running.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetType44View

class V2ImageTextType44ViewRenderer(private val snippet: V2ImageTextSnippetType44View) :
    WindowAwareViewHolder<V2ImageTextSnippetDataType44>(snippet, snippet) {
    override fun onAttachToWindow() {
        // With no current data or no image data, null is passed as the animation.
        val imageData = snippet.currentData?.imageData
        snippet.setupLottieAnimation(snippet.rightLottieView, imageData?.animation)
    }

    override fun onDetachFromWindow() {
        val lottieView = snippet.rightLottieView
        if (lottieView.isAnimating) {
            lottieView.cancelAnimation()
        }
    }
}
