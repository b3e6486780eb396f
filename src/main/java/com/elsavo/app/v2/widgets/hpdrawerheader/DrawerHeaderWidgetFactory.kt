/*
 * Widget factory whose createView builds a new HPDrawerHeaderWidget for the given context on each
 * call.
 */
package com.elsavo.app.v2.widgets.hpdrawerheader

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class DrawerHeaderWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View = HPDrawerHeaderWidget(context)
}
