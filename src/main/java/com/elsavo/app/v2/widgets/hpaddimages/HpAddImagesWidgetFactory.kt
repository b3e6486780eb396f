/*
 * Widget factory whose createView returns a new HpAddImagesWidgetView for the given context on
 * every call.
 */
package com.elsavo.app.v2.widgets.hpaddimages

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HpAddImagesWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HpAddImagesWidgetView(context)
    }
}
