package com.application.services.partner.promos.viewrenderers

/** A checkable row: [CheckableRVData]. */
typealias CheckableRvData = CheckableRVData
