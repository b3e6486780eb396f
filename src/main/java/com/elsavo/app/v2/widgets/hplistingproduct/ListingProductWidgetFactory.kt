/*
 * Widget whose createView builds a new HPListingProductView on each call.
 */
package com.elsavo.app.v2.widgets.hplistingproduct

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class ListingProductWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPListingProductView(context)
    }
}
