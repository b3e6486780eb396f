/*
 * Connects an ItemAdapter.ViewHolderProvider to the renderer system. Any item implementing the
 * RendererItem marker is routed to this renderer through its class, and holder creation asks the
 * provider.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter.base

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ProviderRenderer(
    val provider: ItemAdapter.ViewHolderProvider
) : ViewWidthRenderer<ProviderRenderer.RendererItem>(RendererItem::class.java) {

    interface RendererItem : SnippetItem

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<RendererItem> {
        // Only the DataViewHolder class is checked at runtime. The item type argument is erased,
        // so a mismatch surfaces later, at bind time.
        return provider.createViewRenderer(parent.context) as DataViewHolder<RendererItem>
    }
}
