/*
 * Forwards each emitted value to the new-order tour sheet's handleStepState, casting it to
 * TourStepData, so null or any other type throws.
 */
package com.application.services.partner.zmfeaturetour.ui

import androidx.lifecycle.Observer
import com.application.services.partner.zmfeaturetour.model.TourStepData

class NewOrderStepObserver(val sheet: NewOrderTourBottomSheet) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        sheet.handleStepState(it as TourStepData)
    }
}
