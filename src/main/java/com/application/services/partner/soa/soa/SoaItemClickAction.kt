/*
 * Forwards a click on a payout settlement row to the delegate's listener, passing the row's bound
 * item and adapter position; both View arguments are ignored.
 */
package com.application.services.partner.soa.soa

import android.view.View
import com.application.services.partner.soa.soa.data.UTRSettlement
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class SoaItemClickAction(
    private val viewModel: UtrSettlementDelegate,
    private val holder: ViewBindingViewHolder<UTRSettlement>
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        viewModel.listener.onItemClicked(holder.item, holder.adapterPosition)
    }
}
