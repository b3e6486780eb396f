/*
 * Gives the renderer manager position-based access to a RendererAdapter's items and supplies that
 * adapter's SpaceRenderer, which creates an empty Space view, as the fallback renderer.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter

import com.zomato.ui.atomiclib.utils.rv.adapter.factory.base.ViewTypeCallback
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class ItemAccessor(val adapter: RendererAdapter<SnippetItem>) : ViewTypeCallback<SnippetItem> {
    override fun getItemAtPosition(position: Int): SnippetItem {
        return adapter.getItemAt(position)
    }

    override fun getFallbackRenderer(): RendererAdapter<SnippetItem>.SpaceRenderer {
        return adapter.SpaceRenderer()
    }
}
