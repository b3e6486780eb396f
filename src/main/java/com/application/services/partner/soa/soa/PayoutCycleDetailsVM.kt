package com.application.services.partner.soa.soa

/** The payout cycle details screen's view model (its selected report, dates and repository). */
typealias PayoutCycleDetailsVM = SoaViewModel
