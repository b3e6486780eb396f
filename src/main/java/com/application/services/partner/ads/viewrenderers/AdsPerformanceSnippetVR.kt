/*
 * Shows one StatsData entry as a label and value pair, putting param into tvTitle and value into
 * tvValue. createViewHolder inflates item_ad_perf_snippet and wraps it in
 * AdsPerformanceSnippetBinding, the binding that bind expects.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.ads.models.network.ads.StatsData
import com.application.services.partner.promos.databinding.AdsPerformanceSnippetBinding
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class AdsPerformanceSnippetVR :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(StatsData::class.java) {

    override fun bind(
        item: ListItem,
        holder: RecyclerView.ViewHolder
    ) {
        // Registered for StatsData, so this cast holds; a holder with any other binding leaves
        // both texts unchanged.
        item as StatsData
        holder as ViewBindingViewHolder<*>
        val binding = holder.binding.run {
            this as? AdsPerformanceSnippetBinding
        }
        binding?.tvTitle?.text = item.param
        binding?.tvValue?.text = item.value
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_ad_perf_snippet, parent, false)
        return ViewBindingViewHolder<StatsData>(AdsPerformanceSnippetBinding.bind(root))
    }
}
