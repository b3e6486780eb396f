/*
 * Widget wrapper whose view is a new accordion view, ready for a holder to bind accordion type 2
 * configs.
 */
package com.elsavo.app.v2.widgets.hpaccordiontype2

import android.content.Context
import com.elsavo.app.v2.widgets.HPWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HpAccordion2Widget(context: Context) : HPWidget(context) {
    override fun createView(context: Context): HpAccordion2WidgetView {
        return HpAccordion2WidgetView(context)
    }
}
