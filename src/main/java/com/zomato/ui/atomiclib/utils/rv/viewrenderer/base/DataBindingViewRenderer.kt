/*
 * Renderer for holders that are themselves DataBindable: after the parent's accessibility and
 * animator setup, it passes the item to the holder's setData.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

abstract class DataBindingViewRenderer<DATA : SnippetItem, VH>(type: Class<out DATA>) :
    CommonViewRenderer<DATA, VH>(type) where VH : RecyclerView.ViewHolder, VH : DataBindable<DATA> {
    override fun bindView(item: DATA, p1: VH?) {
        super.bindView(item, p1)
        p1?.setData(item)
    }
}
