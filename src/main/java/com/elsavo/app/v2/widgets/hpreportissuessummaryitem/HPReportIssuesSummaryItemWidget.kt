/*
 * Widget wrapper whose createView returns a new HPReportIssuesSummaryItemWidgetView for the given
 * context.
 */
package com.elsavo.app.v2.widgets.hpreportissuessummaryitem

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPReportIssuesSummaryItemWidget(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPReportIssuesSummaryItemWidgetView(context)
    }
}
