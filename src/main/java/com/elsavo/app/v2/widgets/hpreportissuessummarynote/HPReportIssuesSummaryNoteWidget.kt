/*
 * Factory for the summary note widget: createView returns a new HPReportIssuesSummaryNoteView
 * built with the given context.
 */
package com.elsavo.app.v2.widgets.hpreportissuessummarynote

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPReportIssuesSummaryNoteWidget(context: Context): HPWidget(context) {
    override fun createView(context: Context): View {
        return HPReportIssuesSummaryNoteView(context)
    }
}
