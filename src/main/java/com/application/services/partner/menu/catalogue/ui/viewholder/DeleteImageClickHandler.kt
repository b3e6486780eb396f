package com.application.services.partner.menu.catalogue.ui.viewholder

import android.view.View
import com.application.services.partner.menu.home.ui.HomeAction

/** The delete button on the item's photo: asks for the photo to be deleted. */
class DeleteImageClickHandler(private val holder: ImageViewHolder) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        holder.listener?.dispatch(HomeAction.DeleteImage(holder.item))
    }
}
