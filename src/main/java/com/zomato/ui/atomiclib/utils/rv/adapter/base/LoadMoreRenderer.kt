/*
 * Renders the load-more row of a RecyclerView. On each bind the holder is cast to
 * RendererViewHolder and its previous state is cleared. It then gets one of two calls, chosen by
 * the item's adapter callback state: STARTED receives the payload and the tracking error message,
 * and any other state receives only the payload. Holder creation is handed to the provider, using
 * the parent's context.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter.base

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

class LoadMoreRenderer(
    val provider: ItemAdapter.LoadMoreProvider
) : CommonViewRenderer<LoadMoreRenderer.LoadMoreRendererData, RecyclerView.ViewHolder>(
    LoadMoreRendererData::class.java
) {

    data class LoadMoreRendererData(
        var state: ItemAdapter.AdapterCallback,
        var payload: Any? = null,
        var trackingErrorMessage: String? = ""
    ) : SnippetItem

    override fun bindView(item: LoadMoreRendererData, holder: RecyclerView.ViewHolder?) {
        // The cast target is nullable, so a null holder passes and every later call is skipped. A
        // non-null holder of another class throws ClassCastException here.
        val loadMoreHolder = holder as RendererViewHolder?
        super.bindView(item, loadMoreHolder)

        // Reset runs before either branch, so a recycled holder starts clean whichever state it
        // showed last.
        loadMoreHolder?.resetState()

        when (item.state) {
            ItemAdapter.AdapterCallback.STARTED ->
                loadMoreHolder?.bindStartedState(item.payload, item.trackingErrorMessage)
            else ->
                loadMoreHolder?.bindOtherState(item.payload)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder  {
        return provider.createViewHolder(parent.context)
    }
}
