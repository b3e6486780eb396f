package com.application.services.partner.order.ui.viewrenderers

/** The screen that handles a scheduled out of stock order row's actions (ScheduledOrderDelegate's name). */
typealias PageHolderOwner = OrderItemActions
