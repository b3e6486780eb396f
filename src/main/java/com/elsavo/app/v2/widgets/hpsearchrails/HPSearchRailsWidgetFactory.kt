/*
 * Supplies a new search rails view whenever the base widget class asks for a view to be created.
 */
package com.elsavo.app.v2.widgets.hpsearchrails

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPSearchRailsWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPSearchRailsWidgetView(context)
    }
}
