/*
 * Click callback that ignores both views, tags the holder's current appointment item with the
 * pick_contact_details action and passes it, with its adapter position, to the renderer's listener
 * if one is set.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ContactDetailsClickListener(private val holder: ViewBindingViewHolder<AppointmentItem>, private val listener: DateTimeTileVR): Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        holder.item?.action = "pick_contact_details"
        listener.interactionListener?.onItemClicked(holder.item, holder.adapterPosition)
    }
}
