/*
 * Adapts a plain callback to ChangeObserver, choosing by kind how each observed value reaches it.
 * Kinds 0 through 19 hand the value straight to the callback. Kinds 20 through 25, and every other
 * kind, pass both the value and the callback to a static helper on one of the payment view models
 * or the bottom sheet.
 */
package com.zomato.android.zmediakit.photos.photos.view

import com.zomato.lifecycle.ChangeObserver

import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPActivityViewModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsViewModel
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsBottomSheet
import payments.zomato.paymentkit.promoforward.viewmodels.NoneEligibleViewModel
import payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel

public class CallbackChangeObserver<T> public constructor(
    public val kind: Int,
    public val callback: (T) -> Unit
) : ChangeObserver<T> {
  override fun onChanged(value: T) {
    // The kind is fixed at construction, so every change takes the same branch. For example, kind
    // 3 calls callback(value), kind 22 goes to invokePaymentMethodsObserver, and an unlisted kind
    // such as 26 or -1 falls to TopUpWalletViewModel.invokeSourceUpdate.
    when (kind) {
        0 -> callback(value)
        1 -> callback(value)
        2 -> callback(value)
        3 -> callback(value)
        4 -> callback(value)
        5 -> callback(value)
        6 -> callback(value)
        7 -> callback(value)
        8 -> callback(value)
        9 -> callback(value)
        10 -> callback(value)
        11 -> callback(value)
        12 -> callback(value)
        13 -> callback(value)
        14 -> callback(value)
        15 -> callback(value)
        16 -> callback(value)
        17 -> callback(value)
        18 -> callback(value)
        19 -> callback(value)
        20 -> ADCBTouchPointsViewModel.dispatchProgressNoOp(value, callback)
        21 -> NativeOTPActivityViewModel.invokeObserverLambda3(value, callback)
        22 -> PaymentOptionsViewModel.invokePaymentMethodsObserver(value, callback)
        23 -> PaymentOptionsViewModel.invokeRemoveCardObserver(value, callback)
        24 -> PaymentOptionsBottomSheet.relayObserverValue(value, callback)
        25 -> NoneEligibleViewModel.onFlagDataChanged(value, callback)
        else -> TopUpWalletViewModel.invokeSourceUpdate(value, callback)
    }
  }
}
