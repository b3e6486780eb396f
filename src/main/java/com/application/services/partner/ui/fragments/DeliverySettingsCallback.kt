/*
 * Ignores its Int argument and asks the fragment's view model, if any, to load delivery settings.
 */
package com.application.services.partner.ui.fragments

class DeliverySettingsCallback(
    private val fragment: DeliverySettingsFragment
): (Int) -> Unit? {

    override fun invoke(value: Int): Unit? {
        return fragment.viewModel?.getDeliverySettings()
    }
}
