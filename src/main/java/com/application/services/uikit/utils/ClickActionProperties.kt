package com.application.services.uikit.utils

import com.application.services.uikit.utils.tracking.TrackingData2
import com.library.zomato.jumbo2.tables.BannerAnalyticsData

/*
 * The getters of ClickAction in property form, as most handlers read them.
 */

val ClickAction.deeplink: DeeplinkAction?
    get() = getDeeplink()

val ClickAction.value: String?
    get() = getValue()

val ClickAction.analyticsEvent: BannerAnalyticsData?
    get() = getAnalyticsEvent()

val ClickAction.tracking: TrackingData2?
    get() = getTracking()

val ClickAction.label: String?
    get() = getLabel()

val ClickAction.data: Any?
    get() = getData()
