/*
 * Widget factory whose createView builds a new filter-rail item view for each call.
 */
package com.elsavo.app.v2.widgets.hpfilterrail

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HpFilterRailWidgetFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPFilterRailItemView(context)
    }
}
