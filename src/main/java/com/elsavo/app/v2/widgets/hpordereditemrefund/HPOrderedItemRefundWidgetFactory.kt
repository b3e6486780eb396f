/*
 * Factory whose createView returns a new HPOrderedItemRefundWidgetView for the given context on
 * every call.
 */
package com.elsavo.app.v2.widgets.hpordereditemrefund

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPOrderedItemRefundWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPOrderedItemRefundWidgetView(context)

    }

}
