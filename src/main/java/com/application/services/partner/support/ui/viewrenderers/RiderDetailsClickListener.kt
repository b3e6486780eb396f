package com.application.services.partner.support.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * A tap on a rider details row: hands the row bound at tap time to the renderer's listener (the
 * support screens dial the rider from it).
 */
class RiderDetailsClickListener(
    private val renderer: RiderDetailsViewRenderer,
    private val holder: ViewBindingViewHolder<SupportRiderDetailsData>
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        renderer.interactionListener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}
