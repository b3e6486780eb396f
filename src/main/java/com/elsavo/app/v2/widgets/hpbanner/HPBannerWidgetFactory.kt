/*
 * Supplies HPBannerWidgetView as the view for single-banner widgets, creating a new one on each
 * createView call.
 */
package com.elsavo.app.v2.widgets.hpbanner

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPBannerWidgetFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPBannerWidgetView(context)
    }
}
