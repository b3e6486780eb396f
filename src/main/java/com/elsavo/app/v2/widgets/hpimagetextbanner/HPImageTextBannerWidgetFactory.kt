/*
 * Creates a new HPImageTextBannerWidgetView for the host widget each time it needs a view to bind
 * a banner config into.
 */
package com.elsavo.app.v2.widgets.hpimagetextbanner

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPImageTextBannerWidgetFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPImageTextBannerWidgetView(context)
    }

}
