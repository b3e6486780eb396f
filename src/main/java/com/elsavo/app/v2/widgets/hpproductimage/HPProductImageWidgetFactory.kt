/*
 * Builds a fresh ProductImageWidgetView from the given context on each createView call.
 */
package com.elsavo.app.v2.widgets.hpproductimage

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPProductImageWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return ProductImageWidgetView(context)
    }
}
