/*
 * Two-view click callback that reports an item change for the holder's current notification item
 * and adapter position, always with the payload string "1". Both views are ignored.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class ListItemOneClickListener(
    private val handler: NotificationItemDelegate,
    private val holder: ViewBindingViewHolder<NotificationItemRVData>
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        handler.interaction.onItemChanged(
            holder.item,
            holder.adapterPosition,
            "1"
        )
    }
}
