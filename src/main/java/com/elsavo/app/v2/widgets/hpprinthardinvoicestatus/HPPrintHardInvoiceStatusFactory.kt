/*
 * Supplies a fresh HPPrintHardInvoiceStatusView each time the widget framework asks this factory
 * for a view.
 */
package com.elsavo.app.v2.widgets.hpprinthardinvoicestatus

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPPrintHardInvoiceStatusFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPPrintHardInvoiceStatusView(context)
    }
}
