package com.elsavo.app.v2.popup.hppayment

import android.app.Activity
import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView

/**
 * One observer class for several of the payment sheet's live data; [id] picks what it does:
 * 0 closes the sheet (the result tells whether the orders were paid), 1 shows the sheet's title,
 * 2 shows the place-order status.
 */
class PaymentUpdateObserver(private val activity: HPPaymentActivity, private val id: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (id) {
            0 -> {
                activity.setResult(if (value == true) Activity.RESULT_OK else Activity.RESULT_CANCELED)
                activity.finish()
            }
            1 -> activity.getBinding().headerHtv.text = value as? String
            2 -> (value as? HPPlaceOrderView.Status)?.let { activity.getBinding().placeOrderView.setStatus(it) }
        }
    }
}
