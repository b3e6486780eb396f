/*
 * Builds the report-issues ticket product widget by returning a new
 * HPReportIssuesTicketProductWidgetView from createView.
 */
package com.elsavo.app.v2.widgets.hpreportissuesticketproduct

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPReportIssuesTicketProductFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPReportIssuesTicketProductWidgetView(context)
    }
}
