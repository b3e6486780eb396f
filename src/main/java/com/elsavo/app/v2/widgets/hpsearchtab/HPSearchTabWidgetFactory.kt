/*
 * Returns a new HPSearchTabWidgetView from the createView hook of HPWidget.
 */
package com.elsavo.app.v2.widgets.hpsearchtab

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPSearchTabWidgetFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPSearchTabWidgetView(context)
    }
}
