package com.application.services.partner.order.viewmodels.customerissues

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.ui.viewrenderers.ComplaintDetailRVData
import com.application.services.partner.order.usecases.CustomerIssueUsecase
import com.application.services.uikit.utils.ButtonData
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the complaint card of one order (the customer issues list and the complaint detail
 * screen) through [CustomerIssueUsecase.buildIssueViewData].
 */
class ComplaintDetailMapper(private val customerIssueUsecase: CustomerIssueUsecase) {

    suspend fun createComplaintDetail(
        orderItem: OrderItem,
        isForPartner: Boolean,
        scope: CoroutineScope,
        listener: ButtonData?,
        historyListener: ButtonData?,
        isRefundActionEnabled: Boolean,
        pageSource: String?
    ): ComplaintDetailRVData = customerIssueUsecase.buildIssueViewData(
        orderItem, isForPartner, scope, listener, historyListener, isRefundActionEnabled, pageSource
    )

    /** The same card under the name the list's lazy item loader calls. */
    suspend fun buildItemSnippet(
        orderItem: OrderItem,
        isForPartner: Boolean,
        scope: CoroutineScope,
        listener: ButtonData?,
        historyListener: ButtonData?,
        isRefundActionEnabled: Boolean,
        pageSource: String?
    ): ComplaintDetailRVData =
        createComplaintDetail(orderItem, isForPartner, scope, listener, historyListener, isRefundActionEnabled, pageSource)
}
