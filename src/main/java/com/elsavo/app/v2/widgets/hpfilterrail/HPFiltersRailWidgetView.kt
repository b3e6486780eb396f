/*
 * HPWidget whose content view is a new HPFiltersRailView.
 */
package com.elsavo.app.v2.widgets.hpfilterrail

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPFiltersRailWidgetView(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPFiltersRailView(context)
    }
}
