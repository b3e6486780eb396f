/*
 * Gives a view type manager the adapter's items by position, plus a fallback renderer for view
 * types that have no registered renderer.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter.factory.base

import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

interface ViewTypeCallback<ITEM: SnippetItem> {
    fun getFallbackRenderer(): RendererAdapter<*>.SpaceRenderer

    fun getItemAtPosition(position: Int): ITEM?
}
