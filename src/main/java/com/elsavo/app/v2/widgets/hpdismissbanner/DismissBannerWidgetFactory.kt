/*
 * Widget factory whose createView builds a fresh DismissBannerView for the given context on each
 * call.
 */
package com.elsavo.app.v2.widgets.hpdismissbanner

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class DismissBannerWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View = DismissBannerView(context)


}
