/*
 * Shows a BaseNitroOverlay as a full-width load-more row in an ItemAdapter list. resetState gives
 * the overlay fresh NitroOverlayData. bindStartedState sets overlay type 1 and routes retry taps
 * to the provider's onRetry, and bindOtherState sets overlay type 2.
 */
package com.zomato.android.zcommons.recyclerview

import android.content.Context
import android.view.ViewGroup
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.RendererViewHolder

class NitroOverlayViewHolder(context : Context, private val provider : ItemAdapter.LoadMoreProvider) : RendererViewHolder(
    BaseNitroOverlay<NitroOverlayData>(context, 3),
) {
    /**
     * itemView is the overlay passed to the super constructor, so this cast holds; match-parent
     * width with wrap-content height makes it span the row.
     */
    private val overlay : BaseNitroOverlay<NitroOverlayData> = (itemView as BaseNitroOverlay<NitroOverlayData>).also {
        it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** Told when the overlay's retry is tapped: the provider that loads the failed page again. */
    val retryListener: ItemAdapter.LoadMoreProvider get() = provider

    override fun resetState() {
        overlay.apply {
            val data = NitroOverlayData()
            data.spanCount = 3
            data.topOffset = 0
            setItem(data)
        }
    }

    override fun bindStartedState(payload : Any?, trackingErrorMessage : String?) {
        overlay.apply {
            overlayType = 1
            // The listener is set again on every started binding, and each retry tap calls onRetry
            // on the provider given at construction.
            setOverlayClickInterface(object : BaseNitroOverlay.OverlayClickListener<NitroOverlayData> { override fun onRetryClicked() = provider.onRetry() })
        }
    }

    override fun bindOtherState(payload : Any?) {
        overlay.overlayType = 2
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
