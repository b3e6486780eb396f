/*
 * Supplies the delivery-info widget's view: createView returns a new HPDeliveryInfoWidgetView
 * built with the given context.
 */
package com.elsavo.app.v2.widgets.hpdeliveryinfo

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPDeliveryInfoWidgetFactory(
    context: Context
) : HPWidget(
    context
) {
    override fun createView(context: Context): View {
        return HPDeliveryInfoWidgetView(context)
    }
}
