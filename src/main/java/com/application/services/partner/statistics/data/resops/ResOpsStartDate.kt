package com.application.services.partner.statistics.data.resops

/** The start date field of a stats card: the same shape as [StartDate]. */
typealias ResOpsStartDate = StartDate
