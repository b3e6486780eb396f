/*
 * Passes a click on a row to the renderer's interaction listener, together with the row's item and
 * adapter position.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class RowClickHandler(
    private val holder: ViewBindingViewHolder<PromoTypeRowRVData>,
    private val vr: PromoTypeRowVR,
) : (View, View) -> Unit {
    override fun invoke(view: View, v: View) {
        // Does nothing if the holder has no item or the listener is null.
        holder.item?.let { vr.universalInteractionListener?.onItemClicked(it, holder.adapterPosition) }
    }
}
