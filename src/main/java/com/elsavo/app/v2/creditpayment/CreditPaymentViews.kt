package com.elsavo.app.v2.creditpayment

import android.view.View
import com.elsavo.app.databinding.CreditPaymentBinding
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView

/*
 * The credit payment screen's toolbar views by the names its toolbar updater uses, on the binding
 * of the credit payment layout.
 */

/** The back arrow, shown when the screen has a back button. */
val CreditPaymentBinding.backButton: HPImageView
    get() = ivBack

/** The space at the toolbar's start that stands in for the back arrow when there is none. */
val CreditPaymentBinding.altHeader: View
    get() = toolbarStartSpace

/** Shows [status] on the place-order view ([HPPlaceOrderView.setStatus]). */
fun HPPlaceOrderView.dispatchActions(status: HPPlaceOrderView.Status) = setStatus(status)
