/*
 * When the status is ENABLED or LimitExceeded, passes the wallet's payable amount from the
 * interactor's payment options to the view model. Any other status is ignored.
 */
package com.elsavo.app.v2.wallet

import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView

class DetailPlaceOrderStatusAction(private val activity: HPWalletDetailActivity) : (HPPlaceOrderView.Status) -> Unit {
    override fun invoke(placeOrderStatus: HPPlaceOrderView.Status) {
        val viewModel = activity.viewModel
        if (placeOrderStatus is HPPlaceOrderView.Status.ENABLED || placeOrderStatus is HPPlaceOrderView.Status.LimitExceeded) {
            // The cast throws if the view model holds some other interactor type.
            val paymentOptions = viewModel.getInteractor() as WalletInteractor
            // Nothing is applied while the payment options, wallet or payable amount is still
            // null.
            paymentOptions.paymentOptions?.wallet?.payableAmount?.let {
                viewModel.applyPayableAmount(it.toDouble())
            }
        }
    }
}
