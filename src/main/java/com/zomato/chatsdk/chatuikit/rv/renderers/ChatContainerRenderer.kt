/*
 * Supplies the pagination loader row for the chat list. Each view holder gets a new
 * PaginationLoaderView carrying the optional interaction, and binding is left entirely to
 * ViewWidthRenderer because no bind method is overridden.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.ChatWindowPaginationLoaderData
import com.zomato.chatsdk.chatuikit.snippets.PaginationLoaderView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ChatContainerRenderer(val interaction: PaginationLoaderView.PaginationInteraction?) : ViewWidthRenderer<ChatWindowPaginationLoaderData>(ChatWindowPaginationLoaderData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ChatWindowPaginationLoaderData> {
        val loaderView = PaginationLoaderView(parent.context, interaction = interaction)
        return DataViewHolder(loaderView, loaderView)
    }
}
