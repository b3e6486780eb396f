/*
 * Handles a tap on one trends filter row. It looks up the filter at the bound position, hands it
 * to the dialog's listener, dismisses the dialog, and sends an analytics event with the page,
 * resource id, user id and the filter's display text.
 */
package com.application.services.partner.ads.view

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2

/** Click listener for trends filter items */
internal class TrendsFilterItemClickListener(
        private val dialog: ViewTrendsDialog,
        private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The position is fixed when the listener is built, so it must still be a valid index into
        // filterItems when the row is tapped.
        val options = dialog.filterItems[position]
        dialog.listener?.onTrendsFilterSelected(options)
        // dismissAllowingStateLoss lets the dismiss go through even after the host's state has
        // been saved.
        dialog.dismissAllowingStateLoss()
        AnalyticsEvent(
                        "ad_campaign_view_trends_selection_tap",
                        arrayOf(
                                "ad_campaign_view_trends_page",
                                AppPreferences2.resId,
                                AppPreferences2.userId,
                                options.displayText
                        )
                )
                .send()
    }
}
