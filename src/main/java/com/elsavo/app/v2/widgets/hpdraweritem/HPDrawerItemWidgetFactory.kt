/*
 * Builds a new, unbound HPDrawerItemView each time the HPWidget base asks for a view.
 */
package com.elsavo.app.v2.widgets.hpdraweritem

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPDrawerItemWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPDrawerItemView(context)
    }
}
