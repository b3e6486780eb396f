/*
 * Widget factory whose createView builds a new order-option view for the given context.
 */
package com.elsavo.app.v2.widgets.hpfilterorder

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPFilterOrderWidgetFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPFilterOrderWidgetView(context)
    }
}
