/*
 * Creates view holders for GenericLoaderData rows, each wrapping a new GenericLoaderView sized to
 * fill its parent.
 */
package com.zomato.ui.lib.snippets.loaderVR

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class GenericLoaderVR : ViewWidthRenderer<GenericLoaderData>(GenericLoaderData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<GenericLoaderData> {
        val context = parent.context
        return DataViewHolder(GenericLoaderView(context).apply {
            // The view starts at full parent width and height. GenericLoaderView.setData then
            // replaces the height with the item's own height.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })
    }
}
