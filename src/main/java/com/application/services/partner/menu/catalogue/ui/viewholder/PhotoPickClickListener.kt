/*
 * Sends Availability(true) to the holder's listener when tapped; if the holder has no listener,
 * the tap is dropped.
 */
package com.application.services.partner.menu.catalogue.ui.viewholder

import android.view.View
import com.application.services.partner.menu.home.ui.HomeAction

class PhotoPickClickListener (private val holder: ImageViewHolder) : Function2<View, View, Unit> {

    override fun invoke(p1: View, p2: View) {
        holder.listener?.dispatch(HomeAction.Availability(true))
    }

}
