/*
 * Gives the widget framework its views for the app-update widget: each createView call returns a
 * new HPAppUpdateWidgetView for the given context.
 */
package com.elsavo.app.v2.widgets.hpappupdate

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPAppUpdateWidgetFactory(context: Context): HPWidget(context) {
    override fun createView(context: Context): View {
        return HPAppUpdateWidgetView(context)
    }
}
