/*
 * Builds the wallet filter widget's view, creating a new HPWalletFilterWidgetView from the context
 * handed to createView.
 */
package com.elsavo.app.v2.widgets.hpwalletfilter

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPWalletFilterWidgetFactory(context: Context): HPWidget(context) {

    override fun createView(context: Context): View = HPWalletFilterWidgetView(context)
}
