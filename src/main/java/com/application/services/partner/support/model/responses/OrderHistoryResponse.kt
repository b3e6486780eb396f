package com.application.services.partner.support.model.responses

/** One page of past orders: [AllOrderResponse]. */
typealias OrderHistoryResponse = AllOrderResponse
