package com.application.services.partner.order.ui.viewrenderers

/** The delayed order info row: [DelayedOrderInfoRVData]. */
typealias DelayedOrderInfoRvData = DelayedOrderInfoRVData
