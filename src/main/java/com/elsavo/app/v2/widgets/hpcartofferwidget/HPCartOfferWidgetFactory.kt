/*
 * Supplies CartOfferView to the widget framework, building a new instance on every createView
 * call.
 */
package com.elsavo.app.v2.widgets.hpcartofferwidget

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPCartOfferWidgetFactory(context: Context) :
    HPWidget(context = context) {
    override fun createView(context: Context): View {
        return CartOfferView(context)
    }
}
