/*
 * Logs an "ad_alert_off_confirm" event with the stored res id and the given source, then asks the
 * fragment to disable the ad alert on the main dispatcher, inside the fragment's lifecycle scope.
 */
package com.application.services.partner.order.ui.fragments

import androidx.lifecycle.lifecycleScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdAlertOffConfirmListener(
    private val source: String,
    private val fragment: NewOrdersListFragment,
) : (Int) -> Unit {
    /**
     * The button type is never read, so every button press takes the same path.
     */
    override fun invoke(buttonType: Int) {
        val styleId = AppPreferences2.resId
        AnalyticsEvent(
            "ad_alert_off_confirm",
            arrayOf(styleId, source)
        ).send()
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.disableAdAlert()
        }
    }
}
