package com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem

import com.elsavo.app.v2.beans.HomeBannerBody
import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.widgets.hpgenericbannertype2.HPGenericBannerType2WidgetConfig

/*
 * What HPCheckoutDeliveryItemClickListener reads on the generic banner (type 2): the banner's data,
 * whose body holds the secondary CTA (as HPGenericBannerType2View binds it).
 */

val HPGenericBannerType2WidgetConfig.bannerData: HomeBannerData
    get() = banner

val HomeBannerData.banner: HomeBannerBody?
    get() = body
