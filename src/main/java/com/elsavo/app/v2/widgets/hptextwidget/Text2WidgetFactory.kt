/*
 * Supplies a new Text2Widget each time the HPWidget base asks for a view.
 */
package com.elsavo.app.v2.widgets.hptextwidget

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class Text2WidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return Text2Widget(context)
    }
}
