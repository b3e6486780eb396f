/*
 * Widget whose only customisation is supplying a new CheckoutDeliveryItemWidget as the view
 * created for HPWidget.
 */
package com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPCheckoutDeliveryItemWidget(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return CheckoutDeliveryItemWidget(context)
    }
}
