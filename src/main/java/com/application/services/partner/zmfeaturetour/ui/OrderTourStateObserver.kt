/*
 * Observes tour step updates and applies two steps per change: the switch stops taking taps once
 * it is checked, then the fragment binds the new step.
 */
package com.application.services.partner.zmfeaturetour.ui

import androidx.lifecycle.Observer
import com.application.services.partner.zmfeaturetour.databinding.OrderTourBinding
import com.application.services.partner.zmfeaturetour.model.TourStepData

/**
 * Locks the switch once checked and binds each new tour step.
 */
class OrderTourStateObserver(
    private val binding: OrderTourBinding,
    private val fragment: OrderTourFragment,
) : Observer<TourStepData> {
    override fun onChanged(tourStepData: TourStepData) {
        binding.switchButton.run {
            // Reevaluated on every update, so an unchecked switch becomes clickable again.
            isClickable = !isChecked
        }
        fragment.bindTabState(tourStepData)
    }
}
