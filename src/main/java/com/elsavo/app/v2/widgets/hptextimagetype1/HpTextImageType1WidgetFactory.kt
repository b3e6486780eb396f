/*
 * Widget factory whose createView returns a new HpTextImageType1View for the given context.
 */
package com.elsavo.app.v2.widgets.hptextimagetype1

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HpTextImageType1WidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HpTextImageType1View(context)
    }
}
