/*
 * Returns a new ShimmerWidgetView on every createView call, built from the given context.
 */
package com.elsavo.app.v2.widgets.hpshimmer

import android.content.Context
import android.view.View

import com.elsavo.app.v2.widgets.HPWidget

class ShimmerWidgetFactory(context: Context): HPWidget(context) {
    override fun createView(context: Context): View = ShimmerWidgetView(context)
}
