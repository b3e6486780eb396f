/*
 * Returns a new ShopCatWidgetView on every createView call, built from the context it is given.
 */
package com.elsavo.app.v2.widgets.hpshopbycategory

import android.content.Context
import android.view.View

import com.elsavo.app.v2.widgets.HPWidget

class ShopCatWidgetFactory(context: Context): HPWidget(context) {
    override fun createView(context: Context): View = ShopCatWidgetView(context)
}
