/*
 * Wraps an HPDeliveryProgressView as an HPWidget, creating a new view on each createView call.
 */
package com.elsavo.app.v2.widgets.hpdeliveryprogressitem

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPDeliveryProgressItem(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPDeliveryProgressView(context)
    }
}
