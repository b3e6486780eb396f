package com.application.services.partner.ui.fragments

/**
 * Retry of the delivery settings screen's no-connectivity state: ignores the view type and loads
 * the settings again.
 */
class DeliverySettingsRefreshHandler(
    private val fragment: DeliverySettingsFragment
) : (Int) -> Unit {

    override fun invoke(viewType: Int) {
        fragment.viewModel?.getDeliverySettings()
    }
}
