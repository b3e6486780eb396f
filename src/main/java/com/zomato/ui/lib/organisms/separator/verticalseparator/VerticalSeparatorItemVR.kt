/*
 * Renders VerticalSeparatorItemData rows in a list by building a fresh VerticalSeparatorView for
 * each new view holder, and that view binds the item's data itself.
 */
package com.zomato.ui.lib.organisms.separator.verticalseparator

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder

class VerticalSeparatorItemVR : ViewWidthRenderer<VerticalSeparatorItemData>(VerticalSeparatorItemData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<VerticalSeparatorItemData> {
        val view = VerticalSeparatorView(parent.context)
        // The same view is given for both constructor arguments because it is also the
        // DataBindable for this data type.
        return DataViewHolder(view, view)
    }
}
