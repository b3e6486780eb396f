/*
 * Holds one ticket card's IssueDetail plus the type name and number that getTypeName and
 * getViewType return, which default to the constants below. issueDetail is a var and can be
 * replaced after construction.
 */
package com.elsavo.app.v2.widgets.hpreportissuesticketitem

import com.elsavo.app.v2.beans.IssueDetail
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPReportIssuesTicketItemWidgetConfig(
    var issueDetail: IssueDetail? = null,
    val type: String = WIDGET_TYPE,
    val typeInt: Int = WIDGET_TYPE_INT
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    /**
     * issueDetail is copied through copy(), while type and typeInt fall back to their defaults
     * before copyFrom(this).
     */
    override fun deepCopy(): HPWidgetConfig {
        val config: HPWidgetConfig = HPReportIssuesTicketItemWidgetConfig(
            issueDetail = issueDetail?.copy()
        )
        config.copyFrom(this)
        return config
    }

    companion object {
        const val WIDGET_TYPE = "hp_report_issues_ticket_item_widget"

        const val WIDGET_TYPE_INT = 91
    }
}
