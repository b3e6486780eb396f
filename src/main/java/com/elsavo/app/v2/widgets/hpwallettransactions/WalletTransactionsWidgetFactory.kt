/*
 * Supplies the widget's view, building a new WalletTransactionsWidgetView on every createView
 * call.
 */
package com.elsavo.app.v2.widgets.hpwallettransactions

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class WalletTransactionsWidgetFactory(context: Context) :
    HPWidget(context) {

    override fun createView(context: Context): View {
        return WalletTransactionsWidgetView(context)
    }
}
