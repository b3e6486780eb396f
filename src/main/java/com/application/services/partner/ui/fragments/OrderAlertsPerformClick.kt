package com.application.services.partner.ui.fragments

/**
 * A host of the admin toggle-off sheet that reloads its data when the sheet asks for a retry
 * (after a status change, or when the sheet closes).
 */
interface OrderAlertsPerformClick {
    fun onRetryClicked()

    /** Told when the sheet closes after a saved status change; hosts that only reload on retry ignore it. */
    fun onDismissed() {}
}
