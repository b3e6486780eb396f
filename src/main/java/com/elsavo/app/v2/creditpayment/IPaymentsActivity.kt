package com.elsavo.app.v2.creditpayment

import android.view.View

/**
 * An activity that hosts a payment screen: it holds back taps while a payment request runs and
 * lets them through again once it is done.
 */
interface IPaymentsActivity {

    /** Taps on the screen are held back (a payment request is running). */
    fun prolongClickEvents()

    /** Taps on the screen reach it again. */
    fun reinstateClickEvents()

    /** A long press on the pay button ([view]); a host without debug information does nothing. */
    fun debugDumpClicked(view: View) {}
}
