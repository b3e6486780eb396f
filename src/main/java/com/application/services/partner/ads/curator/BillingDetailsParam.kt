/*
 * Immutable holder of an ad's billing inputs: tab id, target leads, cost amounts and a budget
 * estimate.
 */
package com.application.services.partner.ads.curator

import com.application.services.partner.ads.models.network.ads.createads.AdsBudgetEstimatesParam

/**
 * Every field is nullable and defaults to null, so callers set only the values they have.
 */
data class BillingDetailsParam(
    val tabId: String? = null,
    val targetLeads: Int? = null,
    val cpv: Float? = null,
    val totalAmount: Float? = null,
    val discountAmount: Float? = null,
    val selectedPrice: Float? = null,
    val estimatesParam: AdsBudgetEstimatesParam? = null
)
