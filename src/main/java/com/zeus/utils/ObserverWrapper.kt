/*
 * Adapts one ChangeObserver to two handlers chosen by type at construction; the unchecked casts
 * mean first and second must match the chosen type, or onChanged throws ClassCastException when a
 * change arrives.
 */
package com.zeus.utils

import com.zomato.commons.network.NetworkResource
import com.zomato.lifecycle.ChangeObserver
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.ui.dialogs.ZCustomDialog

class ObserverWrapper(
        val type: Int,
        val first: Any?,
        val second: Any?) : ChangeObserver<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            // first is the observer callback, second the value passed in place of null
            0 -> (first as (Any?) -> Any?).invoke(t ?: second)
            else -> NativeOTPActivity.onDialogResourceChanged(first as ZCustomDialog, second as NativeOTPActivity, t as NetworkResource<*>)
        }
    }
}
