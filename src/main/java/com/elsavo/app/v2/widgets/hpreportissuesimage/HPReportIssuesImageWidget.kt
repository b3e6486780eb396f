/*
 * Creates a new HPReportIssuesImageView for the given context as this widget's view.
 */
package com.elsavo.app.v2.widgets.hpreportissuesimage

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPReportIssuesImageWidget(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPReportIssuesImageView(context)
    }
}
