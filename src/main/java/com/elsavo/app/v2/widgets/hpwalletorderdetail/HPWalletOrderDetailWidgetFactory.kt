/*
 * Builds a new HPWalletOrderDetailWidgetView on each createView call, using the context given to
 * that call.
 */
package com.elsavo.app.v2.widgets.hpwalletorderdetail

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPWalletOrderDetailWidgetFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPWalletOrderDetailWidgetView(context)
    }
}
