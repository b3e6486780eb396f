package com.elsavo.app.v2.popup.hppayment

import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView

/**
 * One observer class for several of the payment sheet's live data; [id] picks what it does:
 * 0 shows a message, 1 shows the place-order status, 2 hands the orders' amount to the payment
 * controller, 3 shows a toast.
 */
class PaymentToastObserver(private val activity: HPPaymentActivity, private val id: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (id) {
            0 -> activity.showMessage(value as? String)
            1 -> (value as? HPPlaceOrderView.Status)?.let { activity.getBinding().placeOrderView.setStatus(it) }
            2 -> ((value as? Map<*, *>)?.get("payment_order_amount") as? String)?.let {
                activity.paymentController?.setAmount(it)
            }
            3 -> activity.showToast(value as? HPToastPOJO)
        }
    }
}
