/*
 * Resumes the payment activity's view model when a popup reports dismissal, but only while
 * popupEnabled is true.
 */
package com.elsavo.app.v2.checkout

class CodInfoPopupCallback(
    private val activity: HpCheckoutPaymentActivity
) : HPCODInfoPopup.CODInfoPopupState {

    override fun onDismissed() {
        val vm = activity.viewModel
        if (vm.popupEnabled) {
            vm.resume()
        }
    }
}
