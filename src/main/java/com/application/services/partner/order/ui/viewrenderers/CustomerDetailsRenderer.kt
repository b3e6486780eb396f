/*
 * Binds a customer details card: the actions group visibility, optional other-detail text on a
 * tinted background, the delivery address, share, map and call buttons, and a nested rider
 * feedback row. createViewHolder inflates the layout and sets up the rider row's adapter and
 * listeners once per holder. bind then fills the card each time a holder is reused, and the rider
 * row is bound again there.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.partner.data.model.order.CustomerDetail
import com.application.services.partner.order.databinding.ItemViewCustomerDetailsBinding
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class CustomerDetailsRenderer(
    val customerDetailInteraction: ButtonActionListener,
    val riderRowViewHandler: RiderRowViewRenderer
) : ItemViewBinder<CustomerDetail, ViewBindingViewHolder<CustomerDetail>>(
    CustomerDetail::class.java
) {
    override fun bind(
        item: CustomerDetail,
        holder: ViewBindingViewHolder<CustomerDetail>
    ) {
        // bind does nothing when the holder's binding belongs to another layout type.
        val binding = holder.binding as? ItemViewCustomerDetailsBinding ?: return
        // A new click handler is made on each bind and shared by the three buttons; it is given
        // this renderer so it can reach listener.
        val handler = ResponseButtonClickListener(binding, this@CustomerDetailsRenderer)
        with(binding) {
            binding.grpCustomerActions.isVisible = item.isShowCustomerDetail
            tvOtherDetail.isVisible = !item.otherDetail.isNullOrEmpty()
            tvOtherDetail.text = item.otherDetail
            // mutate gives this view its own drawable, so the tint does not carry over to other
            // views that share the same background state.
            tvOtherDetail.background.mutate().setTint(item.otherDetailsTextBckColor)
            tvDescription.text = item.deliveryAddress
            btnShare.setOnClickListener(handler)
            btnMap.setOnClickListener(handler)
            btnCall.setOnClickListener(handler)
            // A null flag counts as false, which hides the feedback background.
            if (item.shouldShowRiderRow == true) {
                riderRowViewHandler.bindRiderRow(riderRowBinding = riderViewFeedback, data = null)
            } else
                riderViewFeedback.viewFeedbackBackground.visibility = View.GONE
        }
    }

    /** The card's button listener under the name the response buttons' click listener reads. */
    val listener: ButtonActionListener
        get() = customerDetailInteraction

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<CustomerDetail> {
        val binding = ItemViewCustomerDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<CustomerDetail>(binding)
        riderRowViewHandler.setAdapterAndListeners(riderRowBinding = binding.riderViewFeedback, dataProvider = null)
        return holder
    }

}
