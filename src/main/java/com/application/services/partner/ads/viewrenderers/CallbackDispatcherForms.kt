package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.offer.model.snippet.OfferConstructData
import com.application.services.partner.offer.model.snippet.OfferSegmentInputData
import com.application.services.partner.offer.model.snippet.OfferSelectableItem

/*
 * The options of the offer rows' radio sheet: the one selector of each row (its only click target)
 * opens the sheet over that row's current list.
 */

/** The construct row's minimum order values (its MOV selector). */
internal val OfferConstructData.radioOptions: List<OfferSelectableItem>?
    get() = currentMOVList

/** The segment row's meal times (its meal time selector). */
internal val OfferSegmentInputData.radioOptions: List<OfferSelectableItem>?
    get() = currentMealTimeList
