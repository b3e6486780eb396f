package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ItemViewHolder
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData

/**
 * Draws an EmptySnippetData as blank space: its height in dp, or heightInPx when no dp height is
 * given, filled with its background colour when it has one.
 */
class EmptySnippetVR : CommonViewRenderer<EmptySnippetData, ItemViewHolder>(EmptySnippetData::class.java) {

    override fun bindView(item: EmptySnippetData, holder: ItemViewHolder?) {
        super.bindView(item, holder)
        holder?.itemView?.apply {
            layoutParams?.height = item.height?.let { ViewUtils.dpToPx(it) } ?: (item.heightInPx ?: 0)
            val color = ViewUtils.getColorFromData(context, item.bgColor)
            if (color != null) setBackgroundColor(color) else background = null
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_empty_space, parent, false))
    }
}
