/*
 * Returns a new HPSearchTabsWidgetView from the createView hook of HPWidget.
 */
package com.elsavo.app.v2.widgets.hpsearchtabs

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPSearchTabsWidgetFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPSearchTabsWidgetView(context)
    }
}
