package com.elsavo.app.v2.cartv2

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.HomeBannerData

/*
 * The cart screen's names for the parts of an updated discount page, in the order
 * CartInteractor.buildOffersWidgetConfig / buildSamplingWidgetConfig take them (as HPCartV3VM passes
 * them when it builds the cart): the banners, the page type, the active banner, the offer title,
 * its media and its secondary CTA.
 */

val CartDiscountPage.banners: List<HomeBannerData>?
    get() = bannerDataList

val CartDiscountPage.title: String?
    get() = type

val CartDiscountPage.count: Int?
    get() = activeBannerIndex

val CartDiscountPage.subtitle: String?
    get() = offerTitle

val CartDiscountPage.description: String?
    get() = offerTitleMediaUrl

val CartDiscountPage.cta: CTA?
    get() = offerTitleSecondaryCta
