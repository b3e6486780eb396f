/*
 * Creates type 68 image-text snippet views and wraps each one in ImageTextType68ViewRenderer
 * rather than a plain DataViewHolder. Each view gets its own new ZPlayerViewContainer and the
 * optional listener, and is sized to match its parent. No payload handling is added, so rebinds
 * are left to the base class.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68View
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

class V2ImageTextSnippetType68VR(
    val interaction: V2ImageTextSnippetType68View.V2Type68Listener? = null
) : ViewWidthRenderer<V2ImageTextSnippetType68Data>(V2ImageTextSnippetType68Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetType68Data> {
        val v = V2ImageTextSnippetType68View(
            parent.context,
            playerViewContainer = ZPlayerViewContainer(parent.context),
            listener = interaction
        )
        v.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        return ImageTextType68ViewRenderer(v)
    }
}
