/*
 * Renders an AdPerformanceInfoRvData item as a two-column grid of performance metrics, or shows an
 * error image when the item carries an error URL. createViewHolder builds the inner grid, its
 * adapter and its spacing once per holder, and wires the error image's click to the
 * RefreshableListener. bind then only updates the inner list or loads the image for each item. The
 * inner adapter is built with a metrics renderer and an ads performance button renderer, so the
 * grid can hold rows of either kind.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.application.services.partner.R as PartnerR
import com.application.services.partner.promos.databinding.ViewPerformanceMetricsBinding
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.partner.ui.helpers.ItemDecorationWrapper
import com.application.services.uikit.snippet.AdsPerformanceButtonVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.UniversalAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.zimageloader.ZImageLoader

class AdPerformanceInfoVR(val callback: RefreshableListener) :
    ItemViewBinder<AdPerformanceInfoRvData, ViewBindingViewHolder<AdPerformanceInfoRvData>>(
        AdPerformanceInfoRvData::class.java
    ) {
    override fun createViewHolder(
        parent: ViewGroup
    ): ViewBindingViewHolder<AdPerformanceInfoRvData> {
        val root = LayoutInflater.from(
            parent.context
        ).inflate(R.layout.view_performance_metrics, parent, false)
        val binding = ViewPerformanceMetricsBinding.bind(root)
        val viewHolder = ViewBindingViewHolder<AdPerformanceInfoRvData>(binding)
        with(binding.rvPerfMetrics) {
            // Two spans per row, so the metrics are laid out in pairs.
            layoutManager = GridLayoutManager(context, 2)
            adapter = UniversalAdapter<Any>(
                arrayListOf(
                    AdPerformanceItemMetricsVR(),
                    AdsPerformanceButtonVR(null)
                )
            )
            // The spacing values are read from the application context's resources, not the
            // parent's context, and the four dimensions go to GridSpacingProvider in this order.
            addItemDecoration(
                ItemDecorationWrapper(
                    GridSpacingProvider(
                        AppContextHolder.mContext
                            .resources
                            .getDimensionPixelSize(PartnerR.dimen.sushi_spacing_base),
                        AppContextHolder.mContext
                            .resources
                            .getDimensionPixelSize(PartnerR.dimen.sushi_spacing_pico),
                        AppContextHolder.mContext
                            .resources
                            .getDimensionPixelSize(PartnerR.dimen.spacing_normal),
                        AppContextHolder.mContext
                            .resources
                            .getDimensionPixelSize(PartnerR.dimen.sushi_spacing_extra)
                    )
                )
            )
        }

        // Forwards the image view's own tag to the listener, not the bound item. It is wired once
        // per holder, so it stays in place across rebinds.
        binding.ivDataNotReady.setOnDebouncedClickListener { callback.onItemClicked(it.tag) }
        return viewHolder
    }

    override fun bind(
        item: AdPerformanceInfoRvData,
        holder: ViewBindingViewHolder<AdPerformanceInfoRvData>
    ) {
        (holder.binding as? ViewPerformanceMetricsBinding)?.apply {
            // The adapter was created as UniversalAdapter<Any>, so this generic cast is unchecked.
            // A null adapter makes the submit below a no-op.
            val metricsAdapter = rvPerfMetrics.adapter as? UniversalAdapter<PerformanceMetricsItemRvData>
            with(this.ivDataNotReady) {
                // A null or empty errorUrl means the data is ready, so the metrics list is
                // submitted and the image is hidden. Otherwise the inner list is left unchanged,
                // and the image is loaded and made visible.
                if (item.errorUrl.isNullOrEmpty()) {
                    metricsAdapter?.submitList(item.perfMetrics)
                    this.visibility = View.GONE
                } else {
                    ZImageLoader.loadUrlWithKey(this, null, item.errorUrl, 2, null, null, null)
                    this.visibility = View.VISIBLE
                }
            }
        }
    }
}
