package com.elsavo.app.v2.orderdetails.reportissues

import com.elsavo.app.v2.beans.DeliveryStatusHeader
import com.elsavo.app.v2.beans.OrderedItemDetailsResponse
import com.elsavo.app.v2.beans.ProductDetailsForOrder
import com.elsavo.app.v2.beans.ProductDetailsV2
import com.elsavo.app.v2.beans.ProductQty
import com.elsavo.app.v2.beans.ReportIssueMeta
import com.elsavo.app.v2.beans.Rule
import com.elsavo.app.v2.beans.Rules

/*
 * The names the report issues page (HPReportIssuesFragment) reads the order and the report-issue
 * config by.
 */

/** The order's products. */
val OrderedItemDetailsResponse.products: List<ProductDetailsForOrder>?
    get() = productDetailsForOrderList

/** The headline of the order's header (its arrival / delivery line), shown under the page title. */
val DeliveryStatusHeader.title: String?
    get() = arrivalTimeStr

/** A product's quantities. */
val ProductDetailsForOrder.productDetails: ProductDetailsV2?
    get() = detailsV2

/** The quantity that can still be reported (eligible for a refund). */
val ProductDetailsV2.productQty: ProductQty?
    get() = qtyEligible

val ProductQty.quantity: Double?
    get() = getQty()

/** The refund policy's page, linked under the "Refund policy" title. */
val ReportIssueMeta.refundDescription: String?
    get() = refundPolicyUrl

/** The refund rules. */
val Rules.items: List<Rule>?
    get() = ruleList
