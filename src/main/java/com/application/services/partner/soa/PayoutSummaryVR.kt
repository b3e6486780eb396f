/*
 * Binds PayoutSummaryRvData rows into the payout summary item layout for the recycler view helper.
 * createViewHolder inflates the item binding, and bind fills the title, amount and bank views
 * through setTextOrHide. The order breakdown and its two dividers are then shown or hidden as one
 * group, depending on whether both order counts are present.
 */
package com.application.services.partner.soa

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.soa.databinding.ItemviewPayoutSummaryBinding
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setTextOrHide

class PayoutSummaryVR :
    ItemViewBinder<PayoutSummaryRvData, ViewBindingViewHolder<ItemviewPayoutSummaryBinding>>(
        PayoutSummaryRvData::class.java
    ) {
    override fun bind(
        item: PayoutSummaryRvData,
        holder: ViewBindingViewHolder<ItemviewPayoutSummaryBinding>
    ) {
        (holder.binding as? ItemviewPayoutSummaryBinding)?.run {
            tvPayout.setTextOrHide(item.title)
            tvPayoutAmount.setTextOrHide(item.estimatedPayout)
            tvBankTitle.setTextOrHide(item.bankTitle)
            // The order breakdown and both dividers appear only when billable and lost counts are
            // both non-null. If either is null, all of these views are hidden.
            if (item.billableOrders != null && item.lostOrders != null) {
                horizontalDivider.visibility = View.VISIBLE
                verticalDivider.visibility = View.VISIBLE
                // The dividers are forced visible, but each text view here can still hide itself
                // through setTextOrHide.
                tvBillableOrdersTitle.setTextOrHide(item.billableOrdersText)
                tvBillableOrdersAmount.setTextOrHide(item.billableOrders)
                tvLostOrdersTitle.setTextOrHide(item.lostOrdersText)
                tvLostOrdersAmount.setTextOrHide(item.lostOrders)
            } else {
                // Visibility is set explicitly in both branches because a recycled view may still
                // show the previous item's breakdown.
                horizontalDivider.visibility = View.GONE
                verticalDivider.visibility = View.GONE
                tvBillableOrdersTitle.visibility = View.GONE
                tvBillableOrdersAmount.visibility = View.GONE
                tvLostOrdersTitle.visibility = View.GONE
                tvLostOrdersAmount.visibility = View.GONE
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<ItemviewPayoutSummaryBinding> {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        val itemBinding = ItemviewPayoutSummaryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewBindingViewHolder(itemBinding)
    }
}
