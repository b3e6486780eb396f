package com.application.services.partner.statistics.data.resops

/** Response of the operational metrics call: the [UpdatedResOps] envelope. */
typealias ResOpsResponse = UpdatedResOps
