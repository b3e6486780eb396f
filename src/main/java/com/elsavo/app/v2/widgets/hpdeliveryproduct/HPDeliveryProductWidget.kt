/*
 * Widget whose createView builds a new HPDeliveryProductView from the given context on each call.
 */
package com.elsavo.app.v2.widgets.hpdeliveryproduct

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPDeliveryProductWidget(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPDeliveryProductView(context)
    }
}
