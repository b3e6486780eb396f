/*
 * Widget factory whose createView returns a new HPCategoryWidgetView for the given context each
 * time.
 */
package com.elsavo.app.v2.widgets.hpcagetory

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPCategoryWidgetFactory (context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPCategoryWidgetView(context)
    }
}
