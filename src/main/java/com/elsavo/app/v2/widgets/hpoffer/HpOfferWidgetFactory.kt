/*
 * Hooks the offer widget into HPWidget by building a new HpOfferWidgetView on each createView
 * call.
 */
package com.elsavo.app.v2.widgets.hpoffer

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HpOfferWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View = HpOfferWidgetView(context)
}
