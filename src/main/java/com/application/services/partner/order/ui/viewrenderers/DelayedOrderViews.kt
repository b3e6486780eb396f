package com.application.services.partner.order.ui.viewrenderers

import android.widget.TextView
import com.application.services.partner.R
import com.application.services.partner.order.databinding.DelayedOrderViewBinding

/* The delayed order row's order id and items texts (delayed_order_view; the built binding holds only its root). */
internal val DelayedOrderViewBinding.tvOrderId: TextView
    get() = root.findViewById(R.id.tvOrderId)

internal val DelayedOrderViewBinding.tvOrderItems: TextView
    get() = root.findViewById(R.id.tvOrderItems)

/** The delayed order rows' renderer under the name its click handler (ComplaintItemClickHandler) takes. */
typealias CustomerComplaintRenderer = DelayedOrderDelegate
