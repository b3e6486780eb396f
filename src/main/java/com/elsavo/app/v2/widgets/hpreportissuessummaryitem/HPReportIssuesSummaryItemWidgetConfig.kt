/*
 * Parcelable config that holds one optional product, plus the type name and view type returned by
 * getTypeName and getViewType.
 */
package com.elsavo.app.v2.widgets.hpreportissuessummaryitem

import com.elsavo.app.v2.beans.ProductDetailsForOrder
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPReportIssuesSummaryItemWidgetConfig(
    val product: ProductDetailsForOrder? = null,
    val type: String = "hp_report_issues_summary_item_widget",
    val typeInt: Int = 0x58 // 88 -> hp_report_issues_summary_item_widget type
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    /**
     * Builds a new config around a copy of the product, then copyFrom pulls the base-class state
     * from this instance.
     */
    override fun copy(): HPWidgetConfig {
        return HPReportIssuesSummaryItemWidgetConfig(
            product = product?.copy()
        ).apply {
            copyFrom(this@HPReportIssuesSummaryItemWidgetConfig)
        }
    }
}
