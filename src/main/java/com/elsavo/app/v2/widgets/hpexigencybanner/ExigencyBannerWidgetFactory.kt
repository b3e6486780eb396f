package com.elsavo.app.v2.widgets.hpexigencybanner

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

/**
 * Builds the empty exigency banner view; binding the config happens later in bind.
 */
class ExigencyBannerWidgetFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View = ExigencyBannerView(context)
}
