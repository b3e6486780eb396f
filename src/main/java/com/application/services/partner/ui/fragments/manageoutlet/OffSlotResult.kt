package com.application.services.partner.ui.fragments.manageoutlet

/**
 * One reply to an off-slot request (ResStatusDataSource.requestOffSlot): the server's answer, or
 * the error that kept it from arriving. ScheduleTimeOffFragment reads it through onSuccess/onError.
 */
class OffSlotResult(
    val response: OffSlotResponse? = null,
    val error: Throwable? = null,
) {
    fun onSuccess(action: (OffSlotResponse) -> Unit) {
        response?.let(action)
    }

    fun onError(action: (Throwable) -> Unit) {
        error?.let(action)
    }
}
