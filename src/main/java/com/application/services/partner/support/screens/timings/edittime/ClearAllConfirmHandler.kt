/*
 * Dialog callback that ignores its integer argument and dispatches MergeTimeSlotsAction, built
 * with the view model's timingsUtils, to the store.
 */
package com.application.services.partner.support.screens.timings.edittime

import com.application.services.partner.support.screens.timings.edittime.action.MergeTimeSlotsAction

class ClearAllConfirmHandler (private val fragment: EditTimeFragment) :
    (Int) -> Unit {
        override fun invoke(p1: Int) {
            fragment.viewModel.store.dispatch(MergeTimeSlotsAction(fragment.viewModel.timingsUtils))
        }
}
