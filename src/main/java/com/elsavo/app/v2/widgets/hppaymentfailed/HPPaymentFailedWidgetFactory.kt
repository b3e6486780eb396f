/*
 * Gives HPWidget a new HPPaymentFailedWidgetView, built from the passed context, on each
 * createView call.
 */
package com.elsavo.app.v2.widgets.hppaymentfailed

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPPaymentFailedWidgetFactory(context: Context): HPWidget(context) {
    override fun createView(context: Context): View = HPPaymentFailedWidgetView(context)
}
