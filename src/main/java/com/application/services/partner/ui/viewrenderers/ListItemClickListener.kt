/*
 * Two-view click callback that passes the holder's currently bound notification item and its
 * adapter position to the delegate's interaction handler. The views are unused, and the position
 * can be RecyclerView.NO_POSITION if the holder is not bound.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class ListItemClickListener(
  private val handler: NotificationItemDelegate,
  private val holder: ViewBindingViewHolder<NotificationItemRVData>
) : Function2<View, View, Unit> {
  override fun invoke(p1: View, p2: View) {
    handler.interaction.onItemClicked(holder.item, holder.adapterPosition)
  }
}
