/*
 * Renders a blank spacer row whose height comes from the item, using a plain ItemViewHolder over
 * the empty-space layout.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.EmptySnippetData2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ItemViewHolder

class EmptySnippetVR: CommonViewRenderer<EmptySnippetData2, ItemViewHolder>(EmptySnippetData2::class.java) {

    override fun bindView(item: EmptySnippetData2, holder: ItemViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            // The height is written in pixels into the existing layout params. If the view has
            // none, no height is applied.
            itemView.layoutParams?.height = item.height
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_empty_space, parent, false))
    }
}
