package com.application.services.partner.promos.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Tap on an active promo intro row: the row's item and position go to the renderer's listener.
 * Taps before an item is bound, or after it is cleared, are ignored.
 */
class IntroRowClickHandler(
    private val holder: ViewBindingViewHolder<PromoIntroRowRVData>,
    private val vr: PromoIntroRowVR,
) : (View, View) -> Unit {
    override fun invoke(view: View, v: View) {
        holder.item?.let { vr.universalInteractionListener?.onItemClicked(it, holder.adapterPosition) }
    }
}
