/*
 * Builds the JSON payload for an order's help redirection from a history row. Orders with pending
 * or resolved tickets open the support tab, and all others start the report-issue flow.
 */
package com.elsavo.app.v2.orderlising

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.hporderhistoryitem.HPOrderHistoryItemWidgetConfig
import com.elsavo.network.GsonHolder

internal suspend fun HPOrderHistoryItemWidgetConfig?.ticketClickCoroutine(
    viewModel: OrderListingVM
) {
    // A null receiver or a missing orderedItem returns here with no redirection.
    if (this == null)
        return
    val orderedItem = this.orderedItem ?: return

    val isHelpResolvedOrInProgressOrder = orderedItem.pendingTickets != null|| orderedItem.resolvedTickets != null

    val jsonObject = JsonObject().apply {
        addProperty("OrderNumber", orderedItem.orderNo)
        if (isHelpResolvedOrInProgressOrder)
            addProperty("RedirectionTab", "SUPPORT")
        else
            addProperty("StartReportIssueFlow", true)

    }
    // The shared Gson in GsonHolder is created on first use and reused afterwards.
    if (GsonHolder.gson == null)
        GsonHolder.gson = Gson()
    val reportIssueData = GsonHolder.gson!!.toJson(jsonObject)
    viewModel.redirectionLiveData.value = RedirectionController.RedirectionRequest(
        actionType = "ORDER", actionData = reportIssueData
    )
}
