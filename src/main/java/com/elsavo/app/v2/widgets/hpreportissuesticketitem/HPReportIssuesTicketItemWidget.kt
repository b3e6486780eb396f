/*
 * Factory for the ticket item widget: createView returns a new HPReportIssuesTicketItemView built
 * with the given context.
 */
package com.elsavo.app.v2.widgets.hpreportissuesticketitem

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPReportIssuesTicketItemWidget(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPReportIssuesTicketItemView(context)
    }
}
