/*
 * Creates the view holder for type-13 card data: each holder wraps a new snippet built with the
 * renderer's listener.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DelegatingWindowAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer

class ZV2ResCardType13Renderer(
    val listener: RescardsV2Type13Snippet.ZV2ResCardType13Listener?
) : FixedWidthRenderer<ZV2ResCardData13>(ZV2ResCardData13::class.java) {
    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<ZV2ResCardData13> =
        RescardsV2Type13Snippet(parent.context, null, 0, listener).apply {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full parent width, content height. The
            // same snippet fills all three holder arguments.
            layoutParams = ViewGroup.LayoutParams(-1, -2)
        }.let { DelegatingWindowAwareViewHolder(it, it, it) }
}
