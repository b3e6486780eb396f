/*
 * Binds scheduled order rows from ScheduledOrderOosModel. createViewHolder inflates the layout and
 * gives the holder the page owner as its action listener. bind copies the model's texts into the
 * views and wires the two buttons. Both button handlers come from the viewholders package and take
 * the holder; the positive one also takes the binding.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.order.databinding.OosScheduledOrderViewBinding
import com.application.services.partner.order.models.ScheduledOrderOosModel
import com.application.services.partner.order.ui.viewholders.LiveDataClickHandler
import com.application.services.partner.order.ui.viewholders.OrderItemClickHandler
import com.application.services.partner.order.ui.viewholders.OrderItemViewHolder5
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.setOnDebouncedClickListener

class ScheduledOrderDelegate(private val actionListener: PageHolderOwner) : ItemViewBinder<ScheduledOrderOosModel, OrderItemViewHolder5>(ScheduledOrderOosModel::class.java) {

    override fun bind(item: ScheduledOrderOosModel, holder: OrderItemViewHolder5) {

        val binding = (holder.binding as? OosScheduledOrderViewBinding)
        binding?.let { b ->

            b.tvOrderId.text = item.orderId
            b.tvOrderCount.text = item.orderCountText
            b.tvCreatedAt.text = item.createdAt


            b.tvPickupTime.text = item.pickupTimeText

            val bottomInfo = item.bottomMsgText
            // Both branches set visibility because rows are recycled. A blank or null message
            // hides the view, so a previous row's message does not stay on screen.
            if (!bottomInfo.isNullOrBlank()) {
                b.tvInfoMsg.visibility = View.VISIBLE
                b.tvInfoMsg.text = bottomInfo
            }else{
                b.tvInfoMsg.visibility = View.GONE
            }


            b.tvFoodItems.text = item.foodItemsText
            b.tvBill.text = item.totalBillText

            b.btnPositive.setOnDebouncedClickListener(LiveDataClickHandler(holder,b))

            // Because of the explicit import, this is the viewholders package's
            // OrderItemClickHandler, not the class of the same name in this package.
            b.btnNegative.setOnDebouncedClickListener(OrderItemClickHandler(holder))

        }
    }

    override fun createViewHolder(parent: ViewGroup): OrderItemViewHolder5 {
        return OrderItemViewHolder5(OosScheduledOrderViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),actionListener)
    }
}
