package com.elsavo.app.v2.paymentstatus

import com.elsavo.app.v2.utilities.HPError

/** A failed request of the status screen. */
class ErrorDialogObserver(private val activity: HPPaymentStatusActivityV2) : (HPError) -> Unit {

    override fun invoke(error: HPError) {
        activity.handleError(error)
    }
}
