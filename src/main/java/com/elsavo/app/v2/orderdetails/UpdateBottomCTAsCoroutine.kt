/*
 * Builds the pair of bottom buttons for the order details screen and publishes it through
 * bottomCtaEvent after a 100 ms pause. "Order again" always appears on the right, and "Report
 * issue" appears on the left only when the order allows issue reporting.
 */
package com.elsavo.app.v2.orderdetails

import com.application.services.partner.R
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.OrderDetailsTabData
import kotlinx.coroutines.delay

suspend fun updateBottomCTAsCoroutine(viewModel: OrderDetailsViewModel, tabIndex: Int) {
    delay(100)
    val interactor = viewModel.orderDetailsInteractor as HPOrderDetailsInteractor
    val orderDetails = interactor.orderDetailsBean
    val isIssueEnabled = orderDetails?.reportIssueEnable == true

    val leftCta = if (isIssueEnabled) {
        // An out-of-range tab index or a missing order gives null, which counts as not being on
        // the issues tab.
        val currentTabData = orderDetails?.buildOrderTabs()
            ?.getOrNull(tabIndex)
            ?.content

        val isIssueTab = currentTabData is OrderDetailsTabData.IssuesTabData

        // On the issues tab the button is filled red with white text and icon; on any other tab it
        // is white with red text and icon.
        val bgColor = if (isIssueTab) "#EF4F5F" else "#FFFFFF"
        val textColor = if (isIssueTab) "#FFFFFF" else "#EF4F5F"
        val iconTint = if (isIssueTab) ViewUtils2.parseColorOrNull("#FFFFFF")
        else ViewUtils2.parseColorOrNull("#EF4F5F")

        com.elsavo.app.hpuikit.models.CTA(
            text = "Report issue",
            textColor = textColor,
            bgColor = bgColor,
            borderColor = "#EF4F5F",
            action = com.elsavo.app.hpuikit.models.CTAAction("REPORT_ISSUE"),
            imageIcon = R.drawable.ic_error_red,
            imageColor = iconTint
        )
    } else {
        null
    }

    val rightCta = com.elsavo.app.hpuikit.models.CTA(
        text = "Order again",
        bgColor = "#FFFFFF",
        borderColor = "#EF4F5F",
        action = com.elsavo.app.hpuikit.models.CTAAction("ORDER_AGAIN"),
        imageIcon = R.drawable.ic_reorder
    )

    val bottomCtaPair = HPOrderDetailsInteractor.OrderDetailsBottomCTA(leftCta, rightCta)

    viewModel.bottomCtaEvent.setValue(bottomCtaPair)
}
