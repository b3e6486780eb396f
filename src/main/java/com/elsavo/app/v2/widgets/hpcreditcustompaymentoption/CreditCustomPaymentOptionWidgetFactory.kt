/*
 * Widget factory whose createView builds a new, unbound CreditCustomPaymentOptionView on each
 * call.
 */
package com.elsavo.app.v2.widgets.hpcreditcustompaymentoption

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class CreditCustomPaymentOptionWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return CreditCustomPaymentOptionView(context)
    }
}
