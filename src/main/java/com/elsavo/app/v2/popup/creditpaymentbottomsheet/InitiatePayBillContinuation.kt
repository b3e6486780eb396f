/*
 * Coroutine body for the pay-bill step of the credit payment bottom sheet view model. It shows
 * loading, then takes the amount from the custom entry when the custom index is selected, or from
 * the selected option otherwise, and calls the repository. A returned payment response becomes
 * StartPaymentInfo posted to startPaymentLiveData; otherwise the status becomes failure and the
 * error goes to errorLiveData. It uses setValue, so it must run on the main thread.
 */
package com.elsavo.app.v2.popup.creditpaymentbottomsheet

import androidx.lifecycle.MutableLiveData
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.v2.beans.StartPaymentInfo
import com.elsavo.app.v2.utilities.SignedInUserCache
import kotlinx.coroutines.CoroutineScope

class InitiatePayBillContinuation(
    private val viewModel: HPCreditPaymentBottomSheetVM,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.statusLiveData.setValue(
            HPPlaceOrderView.Status.Loading
        )
        // If selectedIndex is neither the custom index nor a valid option position, getOrNull
        // gives null and the early return below applies.
        val amount = if (viewModel.selectedIndex == viewModel.customAmountIndex) {
            viewModel.customAmount
        } else viewModel.popupData?.options?.getOrNull(viewModel.selectedIndex)?.amountValue
        // With no amount, the button leaves its loading status and nothing is paid.
        if (amount == null) {
            viewModel.statusLiveData.setValue(
                viewModel.failureStatus()
            )
            return
        }
        // The call suspends until the request finishes, and the status stays Loading meanwhile.
        val response = viewModel.repository().makeCreditPayment(amount)
        val paymentResponse = response.first
        if (paymentResponse != null) {
            val paymentGuid = paymentResponse.paymentGuid
            val amountValue = response.first?.amount
            // toString turns a null GUID or amount into the text "null".
            val paymentGuidText = paymentGuid.toString()
            val amountText = amountValue.toString()
            val phoneNumber =
                SignedInUserCache.getSignedInUserResponse()?.user?.phoneNumber
            // The same amount text fills both amount positions, and the second argument is null.
            val startPaymentInfo = StartPaymentInfo(
                paymentGuidText,
                null, amountText, amountText, phoneNumber!!,
                viewModel.paymentInstrument!!
            )
            // On this path statusLiveData is left at Loading.
            viewModel.startPaymentLiveData.setValue(
                startPaymentInfo
            )
        } else {
            // The failure status is set before the error is posted, so it is already in place when
            // the error arrives.
            viewModel.statusLiveData.setValue(
                viewModel.failureStatus()
            )
            (viewModel.errorLiveData as MutableLiveData<Any?>).setValue(
                response.second
            )
        }
    }

}
