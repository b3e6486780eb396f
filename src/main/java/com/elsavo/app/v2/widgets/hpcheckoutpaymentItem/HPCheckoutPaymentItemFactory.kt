/*
 * Supplies HPWidget with a new HPCheckoutPaymentItemView, built for the given context, each time a
 * view is requested.
 */
package com.elsavo.app.v2.widgets.hpcheckoutpaymentItem

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPCheckoutPaymentItemFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPCheckoutPaymentItemView(context)
    }
}
