/*
 * Dialog callback that deletes one slot. The slot index is fixed when the handler is built, and
 * the integer passed to invoke is ignored.
 */
package com.application.services.partner.support.screens.timings.edittime

import com.application.services.partner.support.screens.timings.edittime.action.DeleteTimeSlotAction

class DeleteSlotHandler (
    private val fragment: EditTimeFragment,
    private val slotIndex: Int
) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        val viewModel = fragment.viewModel
        viewModel.store.dispatch(DeleteTimeSlotAction(slotIndex, viewModel.timingsUtils))
    }
}
