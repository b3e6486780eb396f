package com.zomato.ui.lib.organisms.separator.verticalseparator

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder

/**
 * Renders VerticalSeparatorItemData rows; the view itself serves as both the item view and its
 * data binder.
 */
class VerticalSeparatorItemVR : BaseViewRenderer<VerticalSeparatorItemData>(VerticalSeparatorItemData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = VerticalSeparatorView(parent.context)
        return DataViewHolder(view, view)
    }
}
