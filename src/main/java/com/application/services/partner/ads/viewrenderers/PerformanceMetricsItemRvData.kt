package com.application.services.partner.ads.viewrenderers

import com.application.services.uikit.snippet.CardWithTitleImageRvData

/** A metric card of the performance grid (AdPerformanceInfoRvData.perfMetrics). */
typealias PerformanceMetricsItemRvData = CardWithTitleImageRvData
