package com.elsavo.app.v2.cartv4

class CartRefreshObserver2(val activity: HPCartActivityV4) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {

        // Nothing happens if there is no payment controller. The published value is ignored.
        activity.paymentController?.let {

            it.startPayment()
        }
    }
}
