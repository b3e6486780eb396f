/*
 * On click, sends HomeAction.TaxGroupsList through the PriceInfoRenderer's actionHandler with the
 * holder's current row's super and selected tax groups and its adapter position. The two view
 * arguments are not used.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.catalogue.ui.model.CatalogueItemDetailRow
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ViewDetailsClickAction(
    private val owner: PriceInfoRenderer,
    private val holder: ViewBindingViewHolder<CatalogueItemDetailRow>
) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        // Without an action handler, nothing is sent.
        owner.actionHandler?.let {
            // The row is read at click time; a holder with no row sends null for both tax group
            // lists.
            val catalogueItemDetailRow = holder.item
            it.dispatch(
                HomeAction.TaxGroupsList(
                    catalogueItemDetailRow?.superTaxGroups,
                    catalogueItemDetailRow?.selectedTaxGroups,
                    holder.adapterPosition
                )
            )
        }

    }
}
