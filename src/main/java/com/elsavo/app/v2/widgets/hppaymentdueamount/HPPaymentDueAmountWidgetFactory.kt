/*
 * Gives HPWidget a new HPPaymentDueAmountWidgetView, built from the passed context, on each
 * createView call.
 */
package com.elsavo.app.v2.widgets.hppaymentdueamount

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPPaymentDueAmountWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View = HPPaymentDueAmountWidgetView(context)
}
