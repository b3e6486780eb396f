/*
 * Adapts a plain lambda to ChangeObserver, choosing how each value is delivered from a fixed type
 * code given at construction.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import com.zomato.lifecycle.ChangeObserver
import payments.zomato.paymentkit.banksv2.BankOptionsViewModel
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPActivityViewModel

class LiveDataObserverAdapter<T>(private val type: Int, val callback: (T) -> Unit) : ChangeObserver<T> {
    override fun onChanged(value: T) {
        // Type 6 and any unlisted type are handled by the OTP view model's helper.
        when (type) {
            // Codes 0 to 5 and 7 to 27 pass the value straight to the callback.
            0 -> callback(value)
            1 -> callback(value)
            2 -> callback(value)
            3 -> callback(value)
            4 -> callback(value)
            5 -> callback(value)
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
            25 -> callback(value)
            26 -> callback(value)
            27 -> callback(value)
            // Code 28 passes both the value and the callback to
            // BankOptionsViewModel.onObservedValue, so whether and how the callback runs depends
            // on that helper.
            28 -> BankOptionsViewModel.onObservedValue(value, callback)
            else -> NativeOTPActivityViewModel.onObservedValue(value, callback)
        }
    }
}
