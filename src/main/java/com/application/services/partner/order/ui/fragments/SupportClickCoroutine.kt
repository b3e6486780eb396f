/*
 * Turns an order item into a support issue and hands it, with the sheet's screen name, to the
 * sheet's host; a null host makes the call return without doing anything.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.support.SupportOrderIssueDetail

suspend fun supportClickCoroutine(sheet: OOSAlertBottomSheet, item: OrderItem) {
    val viewInteraction = sheet.host ?: return
    val issue = SupportOrderIssueDetail.getFromOrderItem(item)
    viewInteraction.onSupportIssueSubmitted(issue, sheet.screenName)
}
