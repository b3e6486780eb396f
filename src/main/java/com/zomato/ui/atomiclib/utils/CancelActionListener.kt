package com.zomato.ui.atomiclib.utils

import android.content.DialogInterface
import payments.zomato.paymentkit.popup.PaymentsPopupType1Utils

class CancelActionListener(val data: Any?, val type: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        // type picks how data is interpreted: 0 and 1 expect a nullable dialog callback. Any other
        // value expects a non-null WebDialog (its spinner's cancel cancels it), and the cast throws otherwise.
        when (type) {
            0 -> {
                val d = (data as ((DialogInterface) -> Unit)?)
                d?.invoke(di)
            }
            1 -> {
                PaymentsPopupType1Utils.invokeOnCancel(data as ((DialogInterface) -> Unit)?, di)
            }
            else -> {
                val d = (data as com.facebook.internal.WebDialog)
                d.cancel()
            }
        }
    }
}
