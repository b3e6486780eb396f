/*
 * Contract for a parcelable click action; each accessor returns a nullable value, so callers must
 * handle any piece being absent.
 */
package com.application.services.uikit.utils

import android.os.Parcelable
import com.application.services.uikit.utils.tracking.TrackingData2
import com.library.zomato.jumbo2.tables.BannerAnalyticsData

interface ClickAction : Parcelable {

    fun getDeeplink(): DeeplinkAction?
    fun getValue(): String?
    fun getAnalyticsEvent(): BannerAnalyticsData?
    fun getTracking(): TrackingData2?
    fun getLabel(): String?
    fun getData(): Any?

}
