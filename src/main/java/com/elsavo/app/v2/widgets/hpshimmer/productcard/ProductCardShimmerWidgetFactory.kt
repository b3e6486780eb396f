/*
 * Returns a new ProductCardShimmerWidgetView on every createView call, built from the given
 * context.
 */
package com.elsavo.app.v2.widgets.hpshimmer.productcard

import android.content.Context
import android.view.View

import com.elsavo.app.v2.widgets.HPWidget

class ProductCardShimmerWidgetFactory(context: Context): HPWidget(context) {
    override fun createView(context: Context): View = ProductCardShimmerWidgetView(context)
}
