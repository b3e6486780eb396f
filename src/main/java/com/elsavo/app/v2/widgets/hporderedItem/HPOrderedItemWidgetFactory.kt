/*
 * Gives the widget framework a new HPOrderedItemWidgetView each time createView is called.
 */
package com.elsavo.app.v2.widgets.hporderedItem

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPOrderedItemWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPOrderedItemWidgetView(context)
    }
}
