package com.elsavo.app.v2.widgets.hpfeaturetickeritem

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

/**
 * Creates a fresh HPFeatureTickerItemView for each ticker item.
 */
class HPFeatureTickerItemFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View = HPFeatureTickerItemView(context)
}
