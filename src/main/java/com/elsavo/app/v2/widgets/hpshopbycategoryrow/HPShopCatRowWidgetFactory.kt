package com.elsavo.app.v2.widgets.hpshopbycategoryrow

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

/**
 * This widget shows a shop category row. It has a title and a list of subcategories.
 */
class HPShopCatRowWidgetFactory(context: Context) : HPWidget(context) {
    /**
     * Returns a new row view for every call.
     */
    override fun createView(context: Context): View {
        return HPShopCatRowWidget(context)
    }
}
