/*
 * Builds a fresh HPRegularBuysHeaderView for each createView call.
 */
package com.elsavo.app.v2.widgets.hpregularbuysheader

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPRegularBuysHeaderViewFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPRegularBuysHeaderView(context)
    }
}
