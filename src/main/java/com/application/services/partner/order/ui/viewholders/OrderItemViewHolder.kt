package com.application.services.partner.order.ui.viewholders

import android.view.View
import android.widget.PopupWindow
import com.application.services.partner.order.databinding.ItemComplaintCardBinding
import com.application.services.partner.order.ui.viewrenderers.ComplaintDetailRVData
import com.application.services.partner.order.ui.viewrenderers.StringActionCallback
import com.application.services.partner.utils.ContextMenuHelper
import com.application.services.uikit.customviews.ProgressButton
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class OrderItemViewHolder(
    val viewBinding: ItemComplaintCardBinding,
    val renderer: StringActionCallback? = null,
    val listener: ItemActionListener?
): ViewBindingViewHolder<ComplaintDetailRVData>(viewBinding), ProgressButton.ExpireHandler {

    /** The bound complaint, under the names the card's click handlers read it by. */
    val data: ComplaintDetailRVData?
        get() = item
    val complaintData: ComplaintDetailRVData?
        get() = item

    /**
     * When the progress button expires, the current item's order id is handed to the callback;
     * nothing happens if there is no callback, and the id is null if no item is bound.
     */
    override fun onExpired(start: Int) {
        item?.orderId?.let { this.renderer?.invoke(it) }
    }

    // The card's taps, reported to the screen as the complaint row plus an anchor (onItemChanged)
    // or as the tapped text (onItemClicked), in the forms the complaint screens handle.

    fun onGiveRefundClicked() = listener?.onItemChanged(item, bindingAdapterPosition, "refund_clicked")

    fun onRejectClicked() = listener?.onItemChanged(item, bindingAdapterPosition, "btn_negative_clicked")

    fun onReviewAgainClicked() = listener?.onItemChanged(item, bindingAdapterPosition, "partial_refund")

    fun onComplaintStatusActionClicked() = listener?.onItemChanged(item, bindingAdapterPosition, "action_text_info_tap")

    fun onComplaintStatusTitleClicked() = listener?.onItemClicked(item?.complaintStatusTitle, bindingAdapterPosition)

    fun onComplaintStatusSubtitleClicked() = listener?.onItemClicked(item?.complaintStatusSubtitle, bindingAdapterPosition)

    fun onTicketSubtitleClicked() = listener?.onItemClicked(item?.ticketSubtitle, bindingAdapterPosition)

    fun onCustomerPicClicked() = listener?.onItemChanged(item, bindingAdapterPosition, "customer_pic_clicked")

    fun onPositiveActionClicked() = listener?.onItemChanged(item, bindingAdapterPosition, "positive_action_clicked")

    fun onNegativeActionClicked() = listener?.onItemChanged(item, bindingAdapterPosition, "negative_action_clicked")

    /** Shows the card's secondary buttons as a popup list under the anchor; the shown window. */
    fun showOverflowMenu(anchor: View): PopupWindow? {
        var window: PopupWindow? = null
        ContextMenuHelper.showRecyclerPopup(
            listener,
            viewBinding.root.rootView,
            item?.secondaryBtnList,
            { window?.dismiss() },
            anchor
        ) { window = it }
        return window
    }

    companion object {
    }
}
