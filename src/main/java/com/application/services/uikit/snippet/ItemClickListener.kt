/*
 * Forwards a click on a metric detail card to the delegate's optional listener, with the holder's
 * item and adapter position both read at click time.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ItemClickListener(
    private val metricDetailDelegate: MetricDetailDelegate,
    private val holder: ViewBindingViewHolder<CardMetricDetailRvData>,
) : Function2<View, View, Unit> {
    override fun invoke(v1: View, v2: View) {
        metricDetailDelegate.listener?.onItemClicked(holder.item, holder.adapterPosition)
    }
}
