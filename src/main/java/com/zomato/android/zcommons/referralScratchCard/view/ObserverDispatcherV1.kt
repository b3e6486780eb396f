/*
 * Wraps a plain Kotlin lambda as a ChangeObserver, so one generic class can serve many observation
 * sites. Each site picks its behaviour with an integer kind fixed at construction. On every
 * change, most kinds call the lambda directly, while a few pass the value and lambda to a static
 * helper on a payment view model, which decides how the lambda is used.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.lifecycle.ChangeObserver
import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel
import payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPActivityViewModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsViewModel

// Shared observer adapter; the kind selects which call site it serves
class ObserverDispatcherV1<T>(
    private val kind: Int,
    private val callback: (T) -> Unit
) : ChangeObserver<T> {
    /**
     * No state is kept between calls, so one instance can take any number of updates.
     */
    override fun onChanged(value: T) {
        // Kinds 0 and 2 through 24 call the callback directly, and 25 to 28 use the named helpers.
        // Any other value, including 1 or a negative number, falls to invokeFlagDataObserver in
        // the else branch.
        when (kind) {
            0 -> callback(value)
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
            22 -> callback(value)
            23 -> callback(value)
            24 -> callback(value)
            25 -> ADCBTouchPointsViewModel.dispatchProgressUpdate(value, callback)
            26 -> CardCVVViewModel.dispatchToObserver(value, callback)
            27 -> NativeOTPActivityViewModel.invokeObserverLambda2(value, callback)
            28 -> PaymentOptionsViewModel.invokeAddVpaObserver(value, callback)
            else -> PaymentOptionsViewModel.invokeFlagDataObserver(value, callback)
        }
    }
}
