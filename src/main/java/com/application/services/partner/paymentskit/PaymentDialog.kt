package com.application.services.partner.paymentskit

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ProgressBar

/**
 * The blocking progress shown over a screen while a payment is being made; the payment flow
 * listener shows it, sets it loading and dismisses it when the flow completes.
 */
class PaymentDialog(activity: Activity) : Dialog(activity) {

    private val progressBar = ProgressBar(activity)

    init {
        setContentView(progressBar)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setLoading(loading: Boolean) {
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
