/*
 * Sets the continue button's enabled state from each emitted Boolean. It does nothing while the
 * binding is null.
 */
package com.application.services.partner.ui.fragments

import kotlinx.coroutines.flow.FlowCollector

class ToggleEnabledCollector(
    val fragment:AdminStatusToggleOffBottomSheet,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding?.btnContinue?.isEnabled = value
    }


}
