/*
 * Shows a cancel request's title and reason in two text views, hiding each view whose value is
 * null or blank. Holders wrap ReasonInfoBinding over the item_mac_reason_info_view layout, and
 * bind does nothing for a null binding or one of another type.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.data.model.order.OrderCancelReasonInfoData
import com.application.services.partner.order.databinding.ReasonInfoBinding
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class OrderCancelRequestReasonInfoVR :
    ItemViewBinder<OrderCancelReasonInfoData, ViewBindingViewHolder<*>>(OrderCancelReasonInfoData::class.java) {
    override fun bind(item: OrderCancelReasonInfoData, holder: ViewBindingViewHolder<*>) {
        holder.binding?.let { binding ->
            (binding as? ReasonInfoBinding)?.also { viewbng ->
                val title = item.title?.takeIf { it.isNotBlank() }
                viewbng.txtOrderTitle.apply {
                    if (title != null) {
                        // Visibility is set back to VISIBLE on every bind because a recycled view
                        // may have been hidden for an earlier item.
                        visibility = View.VISIBLE
                        text = title
                    } else {
                        visibility = View.GONE
                    }
                }
                // The reason is checked on its own, so it can show while the title is hidden, and
                // the other way round.
                val reason = item.reason?.takeIf { it.isNotBlank() }
                viewbng.txtOrderTitleReason.apply {
                    if (reason != null) {
                        visibility = View.VISIBLE
                        text = reason
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        return ViewBindingViewHolder<Any>(
            ReasonInfoBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_mac_reason_info_view, parent, false)
            )
        )
    }

}
