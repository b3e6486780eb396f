/*
 * On tap, opens the dialer for the fragment's phone number and logs the call with the order id,
 * the res id from AppPreferences2 and the number.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import kotlin.jvm.internal.Lambda

class RiderCallClickHandler(private val fragment: RiderLocationFragment) : Lambda<Unit>(2),
    Function2<View, View, Unit> {
    override fun invoke(
        view: View,
        bottomSheetView: View
    ) {
        // Dialing is skipped when the view has no context, but the event below is still tracked.
        view.context?.let { ctx ->
            AppUtils2.dialPhoneNumber(
                ctx,
                fragment.phoneNumber
            )
        }
        AnalyticsEvent(
            "rider_call_tapped",
            fragment.orderId,
            AppPreferences2.getResId(),
            fragment.phoneNumber
        ).track()
    }
}
