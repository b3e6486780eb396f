package com.application.services.partner.ads.viewrenderers

/** A text row with a call to action: [TextWithCtaRVData]. */
typealias TextWithCtaRvData = TextWithCtaRVData
