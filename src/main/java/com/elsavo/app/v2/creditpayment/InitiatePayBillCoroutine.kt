package com.elsavo.app.v2.creditpayment

import androidx.lifecycle.MutableLiveData
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.v2.beans.StartPaymentInfo
import com.elsavo.app.v2.utilities.SignedInUserCache

/**
 * Sets the loading status first; on a missing amount or a failed request it is replaced by buildPlaceOrderStatus(), on
 * success it is left as loading.
 */
internal suspend fun HPCreditPaymentVM.initiatePayBill() {
    placeOrderStatus.value = HPPlaceOrderView.Status.Loading.LOADING
    // Without an amount for the chosen option there is nothing to pay
    val amount = if (selectedOptionIndex == customOptionIndex) {
        customAmount
    } else {
        popupData?.options?.getOrNull(selectedOptionIndex)?.amountValue
    } ?: run {
        placeOrderStatus.value = buildPlaceOrderStatus()
        return
    }

    // The request sends the amount picked above (the chosen option's or the custom one).
    val (requestResult, error) = createRepository()
        .requestCreditPayment(
            amount,
            selectedInstrument?.paymentMethodId,
            selectedInstrument?.paymentMethodType
        )

    if (requestResult != null) {
        // Both amount fields come from the response amount, so they always match each other.
        paymentSuccessInfo.value = StartPaymentInfo(
            paymentGuid = requestResult.paymentGuid.toString(),
            amount = requestResult.amount.toString(),
            amountStr = requestResult.amount.toString(),
            phoneNo = SignedInUserCache.signedInUserResponse?.user?.phoneNumber!!,
            paymentInstrument = selectedInstrument!!
        )
    } else {
        // The status is reset before the error is posted, so observers of errorData see the button
        // out of loading.
        placeOrderStatus.value = buildPlaceOrderStatus()
        (errorData as MutableLiveData<Any?>).value = error
    }
}
