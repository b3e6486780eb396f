/*
 * Renders a performance card: a title above a two-column grid of PerformanceItemVR cells filled
 * from performanceItemsList. createViewHolder sets up the nested grid's layout, spacing and
 * adapter once per holder. bind then only switches visibility, sets the title and submits the
 * cells.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.application.services.partner.promos.databinding.MetricsBinding
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.UniversalListAdapter
import com.application.services.uikit.utils.recyclerview.helper.GridSpacingItemDecoration
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class MetricsVR : ItemViewBinder<MetricsRVData, ViewBindingViewHolder<*>>(MetricsRVData::class.java) {

    override fun bind(item: MetricsRVData, holder: ViewBindingViewHolder<*>) {
        with(holder.binding as? MetricsBinding ?: return) {
            // The cast relies on createViewHolder having installed a UniversalListAdapter on
            // rvRevenue.
            val adapter =  rvRevenue.adapter as UniversalListAdapter
            // Only an empty title hides the title and card; a null title falls to the else branch,
            // which shows them again, as a reused holder may have hidden them.
            if (item.performanceTitle?.isEmpty() == true) {
                performanceTitle.visibility = View.GONE
                revenueCard.visibility = View.GONE
            }
            else {
                performanceTitle.visibility = View.VISIBLE
                revenueCard.visibility = View.VISIBLE
                performanceTitle.text = item.performanceTitle
                // A list is submitted only when it is non-null; with a null list the adapter keeps
                // whatever it currently holds.
                item.performanceItemsList?.let {
                    adapter.submitList(it)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.metrics_card, parent, false)
        val binding = MetricsBinding.bind(view)
        // Two spans, so cells fill row by row: 5 items give three rows, and the last row has one
        // cell.
        binding.rvRevenue.layoutManager = GridLayoutManager(parent.context, 2)
        val spacing = AppContextHolder.mContext.resources.getDimensionPixelOffset(com.application.services.partner.R.dimen.sushi_spacing_nano)
        // Added here, once per holder, so rebinding never adds the spacing a second time; the gap
        // is the pixel offset of sushi_spacing_nano.
        binding.rvRevenue.addItemDecoration(GridSpacingItemDecoration(spacing))
        // PerformanceItemVR is the only renderer, so the nested list can show only
        // PerformanceLayout cells.
        binding.rvRevenue.adapter = UniversalListAdapter(listOf<ItemViewBinder<*, ViewBindingViewHolder<*>>>(
            PerformanceItemVR()
        ))
        return ViewBindingViewHolder<MetricsRVData>(binding)
    }

}
