/*
 * Renderer for ShimmerSnippetV2ResCardType17 items; each holder it builds gets a new
 * ShimmerSnippetV2ResCardType17View.
 */
package com.zomato.ui.lib.data.shimmers.v2Res17

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ShimmerSnippetV2ResCardType17VR :

    ViewWidthRenderer <ShimmerSnippetV2ResCardType17>(ShimmerSnippetV2ResCardType17::class.java) {

    /**
     * The view goes in as both arguments, because it serves as the holder's view and as the
     * DataBindable for the item.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ShimmerSnippetV2ResCardType17> {
        val view = ShimmerSnippetV2ResCardType17View(parent.context)
        return DataViewHolder(view, view)
    }
}
