/*
 * Refreshes the status toggle on every emission and ignores the emitted value. It then logs an
 * impression only if the offline icon is visible after that refresh.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2

class PosPlaceHolderAnalyticsObserver(private val fragment: PosPlaceHolderOrderFragment) :
    (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        fragment.updateResStatusToggle()
        //Track res_offline_view_details_impression
        fragment.binding?.offlineIcon?.run {
            if (visibility == View.VISIBLE)
                // Parameters in order are the screen name, the stored res id, and DISABLED when
                // the delivery toggle is disabled or OFF otherwise.
                AnalyticsEvent(
                    "res_offline_view_details_impression",
                    arrayOf(
                        "pos_placeholder_screen",
                        AppPreferences2.getResId(),
                        if (AppPreferences2.isDisableDeliveryToggle()) "DISABLED" else "OFF"
                    )
                ).track()
        }
    }

}
