/*
 * Builds a new CheckoutDeliveryHeaderView from the given context each time the widget framework
 * calls createView.
 */
package com.elsavo.app.v2.widgets.hpcheckoutdeliveryheader

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class CheckoutDeliveryHeaderViewFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View = CheckoutDeliveryHeaderView(context)
}
