package com.application.services.partner.menu.catalogue.ui.viewholder

import android.view.View
import com.application.services.partner.menu.home.ui.HomeAction

/**
 * Dispatches Availability(false), the add image tap; with no holder listener the tap is dropped.
 */
class AddImageClickListener(private val holder: ImageViewHolder) : Function2<View, View, Unit> {

    override fun invoke(p1: View, p2: View) {
        holder.listener?.dispatch(HomeAction.Availability(false))
    }

}
