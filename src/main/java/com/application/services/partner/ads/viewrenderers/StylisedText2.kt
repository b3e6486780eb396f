package com.application.services.partner.ads.viewrenderers

/**
 * The styled text pieces of banners and infographics are the same "text"/"type" pairs as StylisedText.
 */
typealias StylisedText2 = StylisedText
