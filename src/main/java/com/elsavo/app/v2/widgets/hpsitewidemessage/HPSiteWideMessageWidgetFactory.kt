/*
 * Widget whose createView returns a new HPSiteWideMessageWidgetView for the given context on every
 * call.
 */
package com.elsavo.app.v2.widgets.hpsitewidemessage

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPSiteWideMessageWidgetFactory(context: Context) : HPWidget(context = context) {

    override fun createView(context: Context): View = HPSiteWideMessageWidgetView(context)

}
