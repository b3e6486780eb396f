package com.zomato.ui.atomiclib.utils.rv.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.base.ProviderRenderer
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder

/**
 * The adapter of every snippet list: it takes renderers for any item and view holder type and
 * picks one per item class.
 */
@Suppress("UNCHECKED_CAST")
open class ItemAdapter(
    renderers: List<*>
) : RendererAdapter<SnippetItem>(renderers as List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>?>) {

    /**
     * Whether a page load that was asked for is still running.
     */
    enum class AdapterCallback {
        STARTED, FINISHED
    }

    /**
     * The adapter position a list is first shown at; a looping adapter starts in the middle of its
     * loop instead.
     */
    open fun getStartPosition(): Int = 0

    /** Shows [list] in place of the items ([submitItems]). */
    fun setItems(list: List<SnippetItem>, shouldSubmitEmptyList: Boolean = false) = submitItems(list, shouldSubmitEmptyList)

    /**
     * The state of the last page load the list asked for, as its data reports it; null when the
     * list loads no more pages.
     */
    var adapterCallback: AdapterCallback? = null

    /**
     * Sends the impression of an item once: nothing when it was already tracked or its
     * impressions are turned off.
     */
    fun trackUiData(data: UiTrackingData) {
        if (data.isTracked || data.disableImpressionTracking()) return
        AtomicLibUtils.providers?.getTracker()?.trackImpression(data, null)
        data.isTracked = true
    }

    /**
     * Tells the tracker that the item bound to this holder's view is on screen.
     */
    fun trackView(view: View, data: UiTrackingData, holder: RecyclerView.ViewHolder) {
        AtomicLibUtils.providers?.getTracker()?.trackView(data, null)
    }

    /**
     * Builds the holder of the row a list shows at its end while the next page loads, or after
     * loading it failed (a RendererViewHolder the load-more renderer binds).
     */
    interface LoadMoreProvider {
        fun createViewHolder(context: Context): RecyclerView.ViewHolder

        /** Asks for the failed page again; the loading row's retry calls it. */
        fun onRetry() {}

        /** Whether the load-more row may be shown again after a page has been fetched. */
        fun shouldLoadMoreAgain(): Boolean = true

        /** The view type of the load-more row (the universal load-more row is type 4). */
        fun getViewType(): Int = 4
    }

    /**
     * Supplies an extra row that is not part of the list's data (a footer, for example): its view
     * holder, the item bound to it (null binds nothing) and whether it spans the full width.
     */
    interface ViewHolderProvider {
        fun createViewRenderer(context: Context): DataViewHolder<ProviderRenderer.RendererItem?>
        val itemData: ProviderRenderer.RendererItem?
        val isFullWidth: Boolean
    }
}
