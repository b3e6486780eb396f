package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.ads.models.network.ads.OfferInfoData

/** The metric card's second line title (AdPerformanceItemMetricsVR's name for the info's [OfferInfoData.title]). */
val OfferInfoData.titleText: String?
    get() = title
