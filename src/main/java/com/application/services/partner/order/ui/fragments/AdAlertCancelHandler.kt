/*
 * Callback that ignores its int argument, logs an ad-alert analytics event with the res id and
 * tag, and then asks the fragment to show its offline confirmation for the held dialog data.
 */
package com.application.services.partner.order.ui.fragments

import androidx.lifecycle.lifecycleScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.utils.AppPreferences2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdAlertCancelHandler(
    private val adAlertTag: String,
    private val fragment: NewOrdersListFragment,
    private val dialogData: DialogData
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(which: Int) {
        AnalyticsEvent(
            "ad_alert_off_cancel_on",
            AppPreferences2.getResId(),
            adAlertTag
        ).track()
        // Launched on Main in the fragment's lifecycle scope, so the confirmation is dropped if
        // that scope is already cancelled.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.offlineConfirmation(dialogData)
        }
    }
}
