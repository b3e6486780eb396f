/*
 * Creates a new HPReportIssuesRuleItemView for the given context each time createView is called.
 */
package com.elsavo.app.v2.widgets.hpreportissuesruleitem

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class RuleItemViewFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPReportIssuesRuleItemView(context)
    }
}
