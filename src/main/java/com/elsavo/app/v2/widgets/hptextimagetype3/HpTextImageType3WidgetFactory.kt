/*
 * Supplies the widget's view: each createView call builds a new HpTextImageType3View for the given
 * context.
 */
package com.elsavo.app.v2.widgets.hptextimagetype3

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HpTextImageType3WidgetFactory(context: Context): HPWidget(context) {

    override fun createView(context: Context): View {
        return HpTextImageType3View(context)
    }

}
