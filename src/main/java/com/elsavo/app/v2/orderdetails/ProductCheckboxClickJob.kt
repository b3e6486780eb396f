/*
 * Flips the checked state of the clicked product row and rebuilds the proceed button from the
 * number of rows now checked.
 */
package com.elsavo.app.v2.orderdetails

import com.application.services.partner.R
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.widgets.hpreportissuesitem.HPReportIssuesItemWidgetConfig

fun OrderDetailsViewModel.productCheckboxClick(widget: HPReportIssuesItemWidgetConfig?) {
    // This matches the stored widget by product id and sets it to the inverse of the clicked
    // widget's state; a null state stays null and then counts as unchecked.
    interactor.reportIssueInfo?.widgets?.filterIsInstance<HPReportIssuesItemWidgetConfig>()
        ?.firstOrNull { it.product?.productId == widget?.product?.productId }
        ?.isChecked = widget?.isChecked?.not()

    val selectedCount = interactor.reportIssueInfo?.widgets?.count {
        it is HPReportIssuesItemWidgetConfig && it.isChecked ?: false
    } ?: 0
    val hasSelectedItem = selectedCount > 0
    // With two rows checked this reads "Proceed with 2 items"; with none it is null, so cta is
    // null as well.
    val countText = hasSelectedItem.takeIf { it }?.let { "Proceed with ${selectedCount} ${if (selectedCount > 1) "items" else "item"}" }
    val cta = countText?.let { CTA(
        text = it,
        textColor = "#FFFFFF",
        bgColor = "#E03546",
        imageIcon = R.drawable.ic_right_arrow_white
    ) }

    ctaEvent.value = cta
}
