package com.elsavo.app.v2.checkout

/**
 * Takes the view model's nudge toggle (cleared when the nudge's CTA dismisses it) and hides the
 * payment activity's nudge view, whatever the value.
 */
class StatusMessageObserver(private val activity: HpCheckoutPaymentActivity) : (Boolean?) -> Unit {

    override fun invoke(state: Boolean?) {
        HidePaymentViewAction(activity).invoke(state)
    }
}
