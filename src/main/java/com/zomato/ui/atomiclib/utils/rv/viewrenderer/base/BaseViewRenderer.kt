/*
 * Base for RecyclerView item renderers keyed by data class. Subclasses must create and fully bind
 * view holders; the partial-rebind and recycle hooks do nothing by default.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

abstract class BaseViewRenderer<DATA: SnippetItem, VH: RecyclerView.ViewHolder?>(
    val type: Class<out DATA>,
) {
    open fun rebindView(data: DATA, held: VH?, payloads: List<Any>) {}
    open fun recyclerViewHolder(holder: VH) {}
    abstract fun bindView(data: DATA, held: VH?)
    abstract fun createViewHolder(parent: ViewGroup): VH
}
