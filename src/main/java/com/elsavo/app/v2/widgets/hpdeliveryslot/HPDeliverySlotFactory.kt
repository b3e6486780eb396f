/*
 * Hands the widget framework a fresh HPDeliverySlotView each time createView is called.
 */
package com.elsavo.app.v2.widgets.hpdeliveryslot

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPDeliverySlotFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View = HPDeliverySlotView(context)
}
