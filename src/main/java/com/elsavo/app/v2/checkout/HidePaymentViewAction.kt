package com.elsavo.app.v2.checkout

import android.view.View

/** Hides the nudge view of the payment activity */
class HidePaymentViewAction(private val activity: HpCheckoutPaymentActivity) :
    Function1<Boolean?, Unit> {

    /**
     * The argument is ignored; every call hides the nudge view, whatever its value.
     */
    override fun invoke(active: Boolean?) {
        activity.binding.nudgeView.visibility = View.GONE
    }
}
