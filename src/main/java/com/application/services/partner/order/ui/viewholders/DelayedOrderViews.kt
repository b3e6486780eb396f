package com.application.services.partner.order.ui.viewholders

import android.widget.TextView
import com.application.services.partner.R
import com.application.services.partner.order.databinding.DelayedOrderViewBinding

/** The delayed order row's elapsed time text (delayed_order_view; the built binding holds only its root). */
internal val DelayedOrderViewBinding.orderTimeText: TextView
    get() = root.findViewById(R.id.orderTimeText)

/** The delayed order row's holder under the name its click handler (ComplaintItemClickHandler) takes. */
typealias ComplaintItemViewHolder = OrderTimeViewHolder
