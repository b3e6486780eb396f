/*
 * Gives the HPWidget base a new CheckoutPaymentHeaderWidget, built from the passed context, on
 * every createView call.
 */
package com.elsavo.app.v2.widgets.hpcheckoutpaymentheader

import android.content.Context
import android.view.View

import com.elsavo.app.v2.widgets.HPWidget

class CheckoutPaymentHeaderWidgetFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return CheckoutPaymentHeaderWidget(context)
    }
}
