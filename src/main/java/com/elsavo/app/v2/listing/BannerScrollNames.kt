package com.elsavo.app.v2.listing

import com.elsavo.app.v2.beans.CartDiscount
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.HomeBannerData

/** The listing's own offers page (the catalogue page, as HPListingVM.applyCartOffers keeps it). */
val CartDiscount.discountPage: CartDiscountPage?
    get() = catalogPage

/** The page's banners. */
val CartDiscountPage.banners: List<HomeBannerData>?
    get() = bannerDataList

/** Seconds before the rail moves on from this banner. */
val HomeBannerData.autoScrollInterval: Int?
    get() = transitionAfterSeconds
