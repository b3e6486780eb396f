/*
 * Sends the tapped image's data and the holder's current adapter position to the holder's listener
 * as a row action; with no listener the tap is dropped.
 */
package com.application.services.partner.menu.catalogue.ui.viewholder

import android.view.View
import com.application.services.partner.menu.catalogue.ui.model.ImagesRVData
import com.application.services.partner.menu.home.ui.HomeAction

class ImageClickListener(private val data: ImagesRVData, private val holder: ImageViewHolder) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        holder.listener?.dispatch(HomeAction.ItemRow(data, holder.adapterPosition))
    }
}
