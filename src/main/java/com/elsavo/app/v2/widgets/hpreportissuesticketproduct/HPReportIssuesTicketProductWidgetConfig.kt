/*
 * Carries what one report-issue product widget shows: the product, its issue image configs and a
 * mutable details flag, plus a fixed type name and number.
 */
package com.elsavo.app.v2.widgets.hpreportissuesticketproduct

import com.elsavo.app.v2.beans.ProductDetailsForOrder
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPReportIssuesTicketProductWidgetConfig(
    var showDetails: Boolean? = null,
    val product: ProductDetailsForOrder? = null,
    val issueImageConfigList: List<HPWidgetConfig>? = null,
    val type: String = "hp_report_issues_ticket_product_widget",
    val typeInt: Int = 92
): HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    /**
     * Copies the product and the image configs, keeps showDetails, then calls copyFrom; type and
     * typeInt go back to their defaults.
     */
    override fun copy(): HPWidgetConfig {
        val config = HPReportIssuesTicketProductWidgetConfig(
            showDetails =  showDetails,
            product = product?.copy(),
            issueImageConfigList = issueImageConfigList?.extractWidgetConfigs()
        )
        config.copyFrom(this)
        return config
    }
}
