package com.application.services.partner.soa.soa.data.request

/**
 * What the payout report screen has picked so far: the row (selectedKey) and, for a custom range,
 * its start and end dates, which go into the report request.
 */
data class EmailPayoutReportRequestData(
    var startDate: String? = null,
    var endDate: String? = null,
    var selectedKey: String? = null,
)
