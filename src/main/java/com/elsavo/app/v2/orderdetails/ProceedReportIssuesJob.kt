/*
 * Turns the checked product rows of the report-issue screen into one issue entry per product. It
 * raises loading, waits half a second and keeps the products of checked
 * HPReportIssuesItemWidgetConfig widgets in screen order. Each product gets a progress label, the
 * order header, the configured reason list and Dismiss and Next buttons. The list is stored on the
 * interactor, then the first product id goes out through quantityEvent.
 */
package com.elsavo.app.v2.orderdetails

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.widgets.hpreportissuesitem.HPReportIssuesItemWidgetConfig
import kotlinx.coroutines.delay

suspend fun OrderDetailsViewModel.proceedReportIssues() {
    loadingEvent.value = true

    delay(500)

    val reportIssueWidgetConfigs = interactor.reportIssueInfo?.widgets
    val orderedItemDetails = interactor.orderedItemDetails

    val selectedItems = reportIssueWidgetConfigs?.filterIsInstance<HPReportIssuesItemWidgetConfig>()
        ?.filter { it.isChecked ?: false }?.map { it.product }

    val allItems = mutableListOf<HPOrderDetailsInteractor.ReportIssueItemInfo>()

    selectedItems?.forEachIndexed { index, it ->
        allItems.add(
            HPOrderDetailsInteractor.ReportIssueItemInfo(
                index != 0,
                CTA("Item ${index + 1} of ${selectedItems.count()}"),
                CTA(orderedItemDetails?.buildOrderDetailsHeader()?.text),
                it,
                GetConfigTask.getConfig()?.reportIssueMeta?.reasonList,
                CTA(text = "Dismiss", textColor = "#E03546", bgColor = "#FFFFFF", borderColor = "#E03546"),
                CTA(text = "Next",  textColor = "#FFFFFF", bgColor = "#D6D6D6", borderColor = "#D6D6D6"),
                null,
                null
            )
        )
    }

    interactor.reportIssueItems = allItems
    loadingEvent.value = false

    // This is null when nothing was checked, because getOrNull(0) on an empty list returns null.
    interactor.selectedProductId = interactor.reportIssueItems?.getOrNull(0)?.product?.productId
    quantityEvent.value = interactor.selectedProductId
}
