/*
 * Supplies the view for this widget: createView builds a new HpTextImageType4View from the given
 * context on each call.
 */
package com.elsavo.app.v2.widgets.hptextimagetype4

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HpTextImageType4WidgetFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HpTextImageType4View(context)
    }
}
