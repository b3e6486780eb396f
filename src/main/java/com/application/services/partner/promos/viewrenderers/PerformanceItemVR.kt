/*
 * Renders one cell of the metrics grid, showing a title and a value from a PerformanceLayout.
 * MetricsVR installs it as the only renderer of its nested adapter.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.promos.databinding.PerformanceItemBinding
import com.application.services.partner.promos.models.network.deliverypromos.PerformanceLayout
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class PerformanceItemVR : ItemViewBinder<PerformanceLayout, ViewBindingViewHolder<*>>(PerformanceLayout::class.java) {

    /**
     * Both texts are set on every bind, so a reused cell shows only the current item's values.
     */
    override fun bind(item: PerformanceLayout, holder: ViewBindingViewHolder<*>) {
        with(holder.binding as? PerformanceItemBinding ?: return) {
            tvTitle.text = item.title
            tvValue.text = item.value
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.promo_performance_item, parent, false)
        // The view is inflated with attachToParent set to false, because RecyclerView adds item
        // views to the parent itself.
        val binding = PerformanceItemBinding.bind(view)
        return ViewBindingViewHolder<PerformanceLayout>(binding)
    }

}
