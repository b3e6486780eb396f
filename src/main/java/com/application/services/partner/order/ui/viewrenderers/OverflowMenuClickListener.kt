/*
 * Opens the overflow popup of a complaint card. It first dismisses any popup the ComplaintItemVR
 * still holds, then calls ContextMenuHelper with the card's root view, the bound data's secondary
 * buttons and the overflow icon. The dismiss action and the window callback both receive the same
 * ComplaintItemVR.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.order.databinding.ItemComplaintCardBinding
import com.application.services.partner.order.ui.viewholders.OrderItemViewHolder
import com.application.services.partner.utils.ContextMenuHelper

class OverflowMenuClickListener(
    val popupHolder: ComplaintItemVR,
    val viewHolder: OrderItemViewHolder,
    val binding: ItemComplaintCardBinding
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        popupHolder.popupWindow?.dismiss()
        val universalInteractionListener = viewHolder.listener
        val parent = binding.root.rootView
        val data = viewHolder.data
        // Despite its name, this holds the button list; without bound data an empty list is
        // passed.
        val anchorView = data?.secondaryBtnList ?: emptyList()
        val overflowButton = binding.ivOverflow

        ContextMenuHelper.showRecyclerPopup(
            universalInteractionListener,
            parent,
            anchorView,
            PopupDismissAction(popupHolder),
            overflowButton,
            PopupWindowCallback(popupHolder)
        )
    }
}
