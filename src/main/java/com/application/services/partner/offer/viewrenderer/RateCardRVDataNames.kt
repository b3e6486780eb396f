package com.application.services.partner.offer.viewrenderer

import com.application.services.partner.offer.model.snippet.KeyValueText
import com.application.services.partner.ui.snippet.model.GradientConfig

/** The card's header gradient (bg_gradient). */
val RateCardRVData.gradientConfig: GradientConfig?
    get() = bgGradient

/** The count shown as a badge before the offer type label: the offer's segment number. */
val RateCardRVData.badgeCount: Int?
    get() = segmentNumber

/** The offer status tag: key (active, inactive, scheduled) and its display value. */
val RateCardRVData.statusText: KeyValueText?
    get() = status

/** The performance cards: value is the figure, key its label. */
val RateCardRVData.performanceItems: List<KeyValueText>?
    get() = performance
