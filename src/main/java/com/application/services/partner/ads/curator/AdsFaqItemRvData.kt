package com.application.services.partner.ads.curator

/** One FAQ row of the ads FAQ page: [AdsFAQItemRVData]. */
typealias AdsFaqItemRvData = AdsFAQItemRVData
