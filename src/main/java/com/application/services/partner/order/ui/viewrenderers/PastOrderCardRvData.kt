package com.application.services.partner.order.ui.viewrenderers

/** A past order card: [PastOrderCardRVData]. */
typealias PastOrderCardRvData = PastOrderCardRVData
