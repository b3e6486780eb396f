package com.elsavo.app.v2.widgets.hpshopbycategoryitem

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

/**
 * This widget is just shows a sub category item tile. It has an image, title.
 */
class HPShopCatItemWidgetFactory(context: Context) : HPWidget(context) {
    /**
     * Each call returns a fresh item view, so views are never shared between positions.
     */
    override fun createView(context: Context): View {
        return HPShopCatItemWidget(context)
    }
}
