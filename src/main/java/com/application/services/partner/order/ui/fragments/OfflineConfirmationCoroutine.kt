/*
 * Switches the restaurant status by calling SettingsManager with fixed arguments.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.SettingsManager

class OfflineConfirmationCoroutine(
    private val fragment: NewOrdersListFragment
) {
    suspend fun run() {
        val statusToggleCallback = OfflineConfirmationCallback(
            fragment
        )

        // The result is reported through OfflineConfirmationCallback, which shows a toast on the
        // fragment's context.
        SettingsManager.toggleResStatus(0, "", 1, "", 0, 1, statusToggleCallback)
    }
}
