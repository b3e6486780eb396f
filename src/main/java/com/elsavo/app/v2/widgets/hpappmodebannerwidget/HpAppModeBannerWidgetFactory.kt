/*
 * Gives the widget framework a new HpAppModeBannerWidgetView each time createView is called.
 */
package com.elsavo.app.v2.widgets.hpappmodebannerwidget

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HpAppModeBannerWidgetFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HpAppModeBannerWidgetView(context)
    }
}
