/*
 * Holds the data for one summary note row: an optional note, a last-row flag, and the type name
 * and number that getTypeName and getViewType return. Those two default to the constants below.
 */
package com.elsavo.app.v2.widgets.hpreportissuessummarynote

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPReportIssuesSummaryNoteWidgetConfig(
    val note: CTA? = null,
    val isLastItem: Boolean? = null,
    val type: String = WIDGET_TYPE,
    val typeInt: Int = WIDGET_TYPE_INT
): HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    /**
     * The copy takes the default type and typeInt, not this instance's values, before
     * copyFrom(this) runs.
     */
    override fun deepCopy(): HPWidgetConfig {
        val config: HPWidgetConfig = HPReportIssuesSummaryNoteWidgetConfig(
            note = note?.copy(),
            isLastItem = isLastItem
        )
        config.copyFrom(this)
        return config
    }

    companion object {
        const val WIDGET_TYPE = "hp_report_issues_summary_note_widget"

        const val WIDGET_TYPE_INT = 90
    }
}
