/*
 * Handles a click on a contact-details row by passing the row data, the holder's current position
 * (-1 without a holder) and the id of the second view to the listener's onItemAction.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class SupportTileClickListener(
    private val viewModelOwner: ContactActionsRenderer,
    private val viewRenderer: ContactDetailsChildRVData,
    private val holder: ViewBindingViewHolder<SupportOptionGroup>?,
) : (View, View) -> Unit {

    override fun invoke(view: View, id: View) = viewModelOwner.listener.onItemAction(
        viewRenderer,
        holder?.adapterPosition ?: -1,
        id.id,
    )
}
