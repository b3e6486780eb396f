package com.application.services.partner.ads.view

import com.application.services.partner.ads.models.network.ads.createads.BillingRequestData

/*
 * The budget step's billing request under the argument names the budget screen builds it with.
 */

/**
 * The billing request of a new campaign (no parent campaign) for the outlet [tabId] (the screen
 * passes the outlet's res id there), the budget tab [budgetTabKey] ("tab_id") of the product
 * [budgetTabValue], its dates and the budget chosen on the tab with the estimates of that budget.
 * The amount sent ("total_amount") is the budget the partner chose, [selectedPrice]; [footfall]
 * (the tab's own total) stands in when no budget was chosen. The estimate ranges go to the
 * request's impressions/orders/revenue fields.
 */
internal fun BillingRequestData(
    tabId: Int?,
    budgetTabKey: String?,
    budgetTabValue: Int?,
    startDate: String?,
    endDate: String?,
    targetLeads: Int?,
    selectedPrice: Float?,
    cpv: Float?,
    footfall: Float?,
    visitsDelivered: Int?,
    impressionMin: Int?,
    impressionMax: Int?,
    orderMin: Int?,
    orderMax: Int?,
    revenueMin: Float?,
    revenueMax: Float?,
): BillingRequestData = BillingRequestData(
    parentCampaignId = null,
    resId = tabId,
    tabId = budgetTabKey,
    product = budgetTabValue,
    startDate = startDate,
    endDate = endDate,
    targetLeads = targetLeads,
    cpv = cpv,
    totalAmount = selectedPrice ?: footfall,
    visitsDelivered = visitsDelivered,
    impressionMin = impressionMin,
    impressionMax = impressionMax,
    orderMin = orderMin,
    ordersMax = orderMax,
    orderRevenueMin = revenueMin,
    orderRevenueMax = revenueMax,
)

/** The price of the tab's chosen budget (the slider's budget, else the tab's total), as the save event sends it. */
internal val com.application.services.partner.ads.curator.BillingDetailsParam.finalPrice: Float?
    get() = selectedPrice
