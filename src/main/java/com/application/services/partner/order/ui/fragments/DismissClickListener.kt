/*
 * Handles the dismiss tap on the extra rider sheet. It first sends a "extra_rider_v2_dismiss"
 * analytics event and then closes the sheet. The event carries the sheet label, the restaurant id
 * and the order id and source read from the sheet's arguments. A missing id or source is sent as
 * whatever ListUtils2.nullToEmpty yields, not as null.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ListUtils2

class DismissClickListener(private val sheet: ExtraRiderBottomSheetV2) : Function2<View, View, Unit> {

    override fun invoke(p1: View, p2: View) {
            val args = sheet.arguments
            AnalyticsEvent(
                "extra_rider_v2_dismiss",
                arrayOf(
                    "additional_rider_v2_bottomsheet",
                    AppPreferences2.resId,
                    ListUtils2.nullToEmpty(args?.getString("order_id")),
                    ListUtils2.nullToEmpty(args?.getString("arg_source"))
                )
            ).send()
            // Unlike dismiss(), this does not throw when the host has already saved its state, so
            // a late tap still closes the sheet.
            sheet.dismissAllowingStateLoss()
    }
}
