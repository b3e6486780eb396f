/*
 * On tap, zooms the map to fit its markers and logs the rider marker's coordinates along with the
 * order and res id.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import kotlin.jvm.internal.Lambda

class RiderMyLocationClickHandler(private val fragment: RiderLocationFragment) :
    Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(
        view: View,
        bottomSheetView: View
    ) {
        fragment.zoomToFitMarkers()
        // Without a rider marker, both values are null and toString turns each into the text
        // "null". Longitude is sent before latitude.
        val double = fragment.riderMarker?.position?.longitude
        val double2 = fragment.riderMarker?.position?.latitude
        AnalyticsEvent(
            "rider_map_my_location_tapped",
            fragment.orderId,
            AppPreferences2.getResId(),
            double.toString(),
            double2.toString()
        ).track()
    }
}
