/*
 * Applies one promo status update to a single row of the history list. It shows any dialog the
 * response carries, merges the response into the row's item, and redraws that row.
 */
package com.application.services.partner.promos.view

import androidx.lifecycle.Observer
import com.application.services.partner.promos.curator.PromoCuratorItem
import com.application.services.partner.promos.models.network.deliverypromos.UpdatedPromosResponse
import com.application.services.partner.promos.viewmodels.BaseDeliveryPromoVM

class PromoHistoryObserver(
    private val fragment: PromoHistoryFragment,
    private val item: PromoCuratorItem,
    private val position: Int,
) : Observer<UpdatedPromosResponse> {
    override fun onChanged(
        promoStatus: UpdatedPromosResponse,
    ) {
        // The dialog is shown only when the response has one and the fragment has a listener.
        promoStatus.data?.dialog?.run { fragment.listener?.showDialog(this) }

        // applyUpdatedPromo is called on the companion, not on the view model. The view model only
        // gates whether the item is updated.
        fragment.viewModel?.run { BaseDeliveryPromoVM.applyUpdatedPromo(item, promoStatus) }

        // position is fixed at construction, so it refers to the row this observer was created
        // for. The redraw happens even when the item was not updated.
        fragment.mAdapter.notifyItemChanged(position)
    }
}
