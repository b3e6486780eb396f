package com.elsavo.app.v2.paymentstatus

import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.utilities.HPError

/** One observer class for the status screen's messages; [id] 0 shows a toast, 1 an error. */
class ToastObserver(private val activity: HPPaymentStatusActivityV2, private val id: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (id) {
            0 -> activity.showToast(value as? HPToastPOJO)
            1 -> activity.handleError(value as? HPError)
        }
    }
}
