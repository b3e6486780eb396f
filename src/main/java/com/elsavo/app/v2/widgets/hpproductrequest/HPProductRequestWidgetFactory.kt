/*
 * Builds a fresh ProductRequestWidgetView from the given context on each createView call.
 */
package com.elsavo.app.v2.widgets.hpproductrequest

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPProductRequestWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return ProductRequestWidgetView(context)
    }
}
