/*
 * Forwards a tap on an intro row to the renderer's universal interaction listener, along with the
 * holder's current item and adapter position. Nothing happens when no item is bound or when the
 * listener is null.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

internal class PromoIntroRowClickAction(
    private val holder: ViewBindingViewHolder<PromoIntroRowRVData>,
    private val renderer: PromoIntroRowVR
    ) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        holder.item?.apply {
            renderer.universalInteractionListener?.onItemClicked(this, holder.adapterPosition)
        }
    }
}
