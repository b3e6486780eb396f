/*
 * Builds a new HPWalletFreqAmountWidgetView on each createView call, using the context given to
 * that call.
 */
package com.elsavo.app.v2.widgets.hpwalletfreqamount

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPWalletFreqAmountWidgetFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPWalletFreqAmountWidgetView(context)
    }
}
