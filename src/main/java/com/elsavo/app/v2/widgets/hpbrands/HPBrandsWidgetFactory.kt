/*
 * Widget factory whose createView returns a new HPBrandsWidgetView for the given context on each
 * call.
 */
package com.elsavo.app.v2.widgets.hpbrands

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPBrandsWidgetFactory(context: Context) : HPWidget(context) {
   override fun createView(context: Context): View {
        return HPBrandsWidgetView(context)
    }
}
