package com.elsavo.app.v2.paymentstatus

import androidx.lifecycle.Observer
import com.elsavo.app.v2.notification.utilities.PopupActionHandler

/** Shows a popup of the status screen ([id] 0: one the server asked for, 1: the order's popup). */
class DialogObserver(private val activity: HPPaymentStatusActivityV2, private val id: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        (value as? PopupActionHandler.PopupAction)?.let {
            PopupActionHandler.handlePopupAction(it, activity, null)
        }
    }
}
