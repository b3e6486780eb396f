package com.zomato.android.zcommons.recyclerview

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.RendererViewHolder

open class SimpleUniversalLoadMoreProvider : ItemAdapter.LoadMoreProvider {
    override fun createViewHolder(context : Context): RendererViewHolder {
        // Passes itself so retry taps on the overlay reach onRetry.
        return NitroOverlayViewHolder(context, provider = this)
    }

    /**
     * Return false if you dont want universal load more provider to come up again after fetching more data.
     */
    override fun shouldLoadMoreAgain() = false

    /**
     * Does nothing by default; subclasses supply the retry behaviour.
     */
    override fun onRetry() {
        // Add your custom implementation here.
    }

    /**
     * Do not override getViewType().
     */
    final override fun getViewType() = 4

}
