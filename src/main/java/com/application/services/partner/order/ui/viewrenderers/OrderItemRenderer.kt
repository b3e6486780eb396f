package com.application.services.partner.order.ui.viewrenderers

/** The out of stock alert's row renderer: the scheduled order rows of ScheduledOrderDelegate. */
typealias OrderItemRenderer = ScheduledOrderDelegate
