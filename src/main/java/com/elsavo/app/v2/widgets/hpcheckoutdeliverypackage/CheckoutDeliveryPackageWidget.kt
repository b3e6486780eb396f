/*
 * A widget wrapper whose createView builds a new HPCheckoutDeliveryPackageWidget for the given
 * context.
 */
package com.elsavo.app.v2.widgets.hpcheckoutdeliverypackage

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class CheckoutDeliveryPackageWidget(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPCheckoutDeliveryPackageWidget(context)
    }
}
