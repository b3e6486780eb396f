/*
 * Two-view click callback that ignores both views and dispatches a new AddTimeSlotAction to the
 * edit-time view model's store.
 */
package com.application.services.partner.support.screens.timings.edittime

import android.view.View
import com.application.services.partner.support.screens.timings.edittime.action.AddTimeSlotAction

class AddTimeSlotClickHandler (private val fragment: EditTimeFragment) :
    (View, View) -> Unit {
        override fun invoke(p1: View, p2: View) {
            fragment.viewModel.store.dispatch(AddTimeSlotAction())
        }
}
