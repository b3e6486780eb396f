package com.application.services.partner.zmfeaturetour.ui

import android.widget.CompoundButton

/**
 * Starts the order tour when the switch is turned on.
 */
class OrderTourSwitchListener(
    private val fragment: OrderTourFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Unchecking does nothing; the tour is never stopped from here.
        if (isChecked) {
            fragment.viewModel.startOrderTour()
        }
    }
}
