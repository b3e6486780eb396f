/*
 * Returns a new HPWidgetAdapter on each call, so it fits a lazy initializer.
 */
package com.elsavo.app.v2.productdetails

import com.elsavo.app.v2.widgets.HPWidgetAdapter

object WidgetAdapterFactory : () -> HPWidgetAdapter {
    override fun invoke(): HPWidgetAdapter = HPWidgetAdapter()
}
