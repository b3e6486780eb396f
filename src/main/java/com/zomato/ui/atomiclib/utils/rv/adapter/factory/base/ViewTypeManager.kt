/*
 * Maps item classes to view type indices and back. Renderers are registered up front,
 * getRendererIndex turns an item's class into a view type, and getRenderer turns that view type
 * back into its renderer.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter.factory.base

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

abstract class ViewTypeManager<ITEM: SnippetItem>(val callback: ViewTypeCallback<ITEM>) {
    abstract fun getRendererIndex(clazz: Class<out ITEM>) : Int

    abstract fun getRenderer(index: Int): CommonViewRenderer<ITEM, RecyclerView.ViewHolder>

    abstract fun registerRenderer(renderer: CommonViewRenderer<ITEM, RecyclerView.ViewHolder>)
}
