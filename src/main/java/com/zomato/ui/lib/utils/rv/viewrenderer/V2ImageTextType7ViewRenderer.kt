/*
 * Wraps an ImageTextV2Type7ViewHolder as a window-aware holder for ZV2ImageTextSnippetDataType7
 * and forwards attach events to it.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextV2Type7ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7

class V2ImageTextType7ViewRenderer(
    val view: ImageTextV2Type7ViewHolder
) : WindowAwareViewHolder<ZV2ImageTextSnippetDataType7>(view, view) {

    override fun onAttachToWindow() {
        view.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        // Detach does not call the holder's own handler; instead it removes the animation's
        // listeners and cancels the animation.
        view.lottieView.apply {
            removeAllAnimatorListeners()
            cancelAnimation()
        }
    }
}
