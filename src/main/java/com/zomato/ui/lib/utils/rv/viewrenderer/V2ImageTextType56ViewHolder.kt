/*
 * Wraps a V2ImageTextSnippetType56View in a WindowAwareViewHolder, handing the same view to both
 * constructor arguments. V2ImageTextType56ViewRenderer creates one for each view it builds.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetType56View

class V2ImageTextType56ViewHolder(
    val view: V2ImageTextSnippetType56View
) : WindowAwareViewHolder<V2ImageTextSnippetDataType56>(
    view,
    view
) {
    override fun onAttachToWindow() {
        view::class.java
    }

    override fun onDetachFromWindow() {
        view::class.java
    }
}
