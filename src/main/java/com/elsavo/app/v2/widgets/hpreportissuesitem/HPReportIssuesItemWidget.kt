/*
 * Creates a new HPReportIssuesItemView for the given context as this widget's view.
 */
package com.elsavo.app.v2.widgets.hpreportissuesitem

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPReportIssuesItemWidget(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPReportIssuesItemView(context)
    }
}
