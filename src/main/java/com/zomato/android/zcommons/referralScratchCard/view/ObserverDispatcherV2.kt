/*
 * Wraps a plain Kotlin lambda as a ChangeObserver, so one generic class can serve many observation
 * sites. Each site picks its routing with an integer kind fixed at construction. On every change,
 * most kinds call the lambda directly, while the higher kinds pass the value and lambda to a
 * static helper on a payment view model or on the payment options bottom sheet.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.lifecycle.ChangeObserver
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPActivityViewModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsViewModel
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsBottomSheet
import payments.zomato.paymentkit.promoforward.viewmodels.MultipleEligibleViewModel
import payments.zomato.paymentkit.promoforward.viewmodels.NoneEligibleViewModel

// Shared observer adapter; the kind selects which call site it serves
class ObserverDispatcherV2<T>(
    private val kind: Int,
    private val callback: (T) -> Unit
) : ChangeObserver<T> {
    /**
     * No state is kept between calls, so the same instance can receive repeated updates.
     */
    override fun onChanged(value: T) {
        // Kinds 0 through 21 call the callback directly, and 22 to 26 go to the named helpers.
        // Every other value, for example 27, 100 or -1, reaches
        // NoneEligibleViewModel.onAddWalletChanged through the else branch.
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
            20 -> callback(value)
            21 -> callback(value)
            22 -> NativeOTPActivityViewModel.invokeObserverLambda5(value, callback)
            23 -> PaymentOptionsViewModel.invokeAllWalletsObserver(value, callback)
            24 -> PaymentOptionsViewModel.invokePaymentPrefOverrideObserver(value, callback)
            25 -> PaymentOptionsBottomSheet.relayObserverValueAlt(value, callback)
            26 -> MultipleEligibleViewModel.onFlagDataChanged(value, callback)
            else -> NoneEligibleViewModel.onAddWalletChanged(value, callback)
        }
    }
}
