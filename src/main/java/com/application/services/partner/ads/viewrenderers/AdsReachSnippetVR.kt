package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.application.services.partner.ads.models.network.ads.AdStatSnippet
import com.application.services.partner.promos.databinding.AdsReachSnippetBinding
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.GridSpacingItemDecoration
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class AdsReachSnippetVR : ItemViewBinder<AdStatSnippet, ViewBindingViewHolder<AdStatSnippet>>(AdStatSnippet::class.java) {
    override fun bind(
        item: AdStatSnippet,
        holder: ViewBindingViewHolder<AdStatSnippet>,
    ) {
        val b = holder.binding as? AdsReachSnippetBinding
        // This is the ListAdapter built in createViewHolder, and the safe calls make bind do
        // nothing if the binding or adapter has another type.
        val adapter = b?.rvPerfPitch?.adapter as? ListAdapter

        // Only a null list hides the card; an empty list still shows it, with no cells.
        item.statHighlights
            ?.let { statHighlights ->
                b?.carouselCard?.visibility = View.VISIBLE
                adapter?.submitList(statHighlights)
            }
            ?: run {
                b?.carouselCard?.visibility = View.GONE
            }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<AdStatSnippet> {
        val b =
            AdsReachSnippetBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.ads_metrics_snippet_view,
                    parent,
                    false,
                ),
            )
        // The decoration is added here rather than in bind, because adding it on every bind would
        // stack the spacing on recycled views.
        b.rvPerfPitch.run {
            layoutManager = GridLayoutManager(parent.context, 2)
            addItemDecoration(
                GridSpacingItemDecoration(
                    AppContextHolder.mContext.resources.getDimensionPixelOffset(
                        com.application.services.partner.R.dimen.sushi_spacing_nano,
                    ),
                ),
            )
            // AdsPerformanceSnippetVR is the only registered binder, so every element of
            // statHighlights must be its item type to be rendered.
            adapter =
                ListAdapter(
                    arrayListOf(
                        AdsPerformanceSnippetVR(),
                    ),
                )
        }
        return ViewBindingViewHolder(b)
    }
}
