/*
 * Callback that calls dispatchTimingsAction(true); the state observer wires it to the
 * save-confirmation dialog's positive button.
 */
package com.application.services.partner.support.screens.timings.edittime

class SetDayOnClickHandler (private val fragment: EditTimeFragment) :
    () -> Unit {
        override fun invoke() {
            fragment.viewModel.dispatchTimingsAction(true)
        }
}
