/*
 * Widget factory for the placed-order header item. createView returns a new
 * HPPlacedOrderHeaderItemView for the supplied context each time it is called.
 */
package com.elsavo.app.v2.widgets.hpplacedorderheaderitem

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class PlacedOrderHeaderItemViewFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPPlacedOrderHeaderItemView(context)
    }
}
