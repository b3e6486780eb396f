/*
 * Reports a two-view callback to the owner's listener as an "add_info" change, with the bound item
 * and adapter position; both views are ignored.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class InfoRowTapHandler(
    val owner: MetricDetailDelegate,
    val holder: ViewBindingViewHolder<CardMetricDetailRvData>,
) : Function2<View, View, Unit> {

    override fun invoke(p1: View, p2: View) {
        owner.listener?.onItemChanged(holder.item, holder.adapterPosition, "add_info")
    }
}
