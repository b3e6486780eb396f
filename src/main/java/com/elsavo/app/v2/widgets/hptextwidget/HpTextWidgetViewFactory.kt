/*
 * Factory whose createView returns a new HtmlTextWidget, built with the supplied context, on every
 * call.
 */
package com.elsavo.app.v2.widgets.hptextwidget

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HpTextWidgetViewFactory(context: Context) :
    HPWidget(context) {
    override fun createView(context: Context): View {
        return HtmlTextWidget(context)
    }
}
