package com.application.services.partner.statistics.data.resops

/** The end date field of a stats card: the same shape as [EndDate]. */
typealias ResOpsEndDate = EndDate
