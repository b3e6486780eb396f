package com.application.services.partner.statistics.data.deliveredOrderDetails

/**
 * A pie slice of the delivered orders screen is the same value/label/colour entry as ZPieEntry.
 */
typealias DeliveredOrderPieEntry = ZPieEntry
