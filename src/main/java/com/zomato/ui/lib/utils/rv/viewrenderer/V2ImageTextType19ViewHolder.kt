/*
 * View holder for V2 type-19 image-text snippets that ties the snippet's lottie animation to
 * window attachment. On attach it refreshes the lottie view if one exists. On detach it cancels
 * the animation only while one is playing and clears all pending work on the snippet's main
 * handler.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.application.services.uikit.utils.recyclerview.helper.WindowAttachListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetType19View

class V2ImageTextType19ViewHolder(val snippet: V2ImageTextSnippetType19View) :
    DataViewHolder<V2ImageTextSnippetDataType19>(snippet, snippet),
    AttachAwareViewRenderer,
    WindowAttachListener {

    override fun onAttachToWindow() {
        if (snippet.lottieView != null) {
            snippet.updateLottieView()
        }
    }

    override fun onDetachFromWindow() {
        // Stop a running lottie animation and drop pending callbacks while off screen
        val lottieView = snippet.lottieView
        if (lottieView != null && lottieView.isAnimating) {
            snippet.lottieView.cancelAnimation()
        }
        // Passing null as the token removes every callback and message on that handler, not only
        // those tagged with a given token.
        snippet.mainHandler.removeCallbacksAndMessages(null)
    }
}
