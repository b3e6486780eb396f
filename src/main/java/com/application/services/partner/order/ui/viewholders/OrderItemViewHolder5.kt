package com.application.services.partner.order.ui.viewholders

/** The scheduled out of stock order row's holder under the name ScheduledOrderDelegate uses. */
typealias OrderItemViewHolder5 = OosScheduledOrderViewHolder
