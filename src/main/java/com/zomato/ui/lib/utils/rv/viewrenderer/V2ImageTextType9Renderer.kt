/*
 * Wraps an ImageTextV2Type9Snippet in a window-aware holder that forwards its attach and detach
 * callbacks straight to the snippet view, which is both item view and bound target.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.ImageTextV2Type9Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder

class V2ImageTextType9Renderer(
    val view: ImageTextV2Type9Snippet
) : WindowAwareViewHolder<V2ImageTextSnippetDataType9>(view,view) {
    override fun onAttachToWindow() {
        view.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        view.onDetachFromWindow()
    }
}
