package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.RejectionFeedbackInfo
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.order.models.OrderRejectionInfo
import com.application.services.partner.order.models.OrderReplacementScreenData
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.ui.viewinteractions.OrderActionsListener

interface RejectionFlowListener : OrderActionsListener, EditableChecker, DeepLinkHandler {

    val orderRejectionInfo: OrderRejectionInfo?

    val replacementScreenData: OrderReplacementScreenData?

    fun onItemUpdated(
        position: Int,
        quantity: Int,
        item: OrderItem,
        selectedOptions: List<String>?,
        isBulkChange: Boolean,
        source: String,
        category: String
    )

    /**
     * The defaults open the rejection flow screen with no sub actions and with replacement shown.
     */
    fun navigateToRejectionFlow(
        screen: String? = "rejection_flow",
        subAction: ArrayList<Int>? = null,
        showReplacement: Boolean = true
    )

    /**
     * Shows the refund (call customer) options for the rejection reason, the row position, the
     * order and the dishes the reason marks out of stock.
     */
    fun showRefundOptions(rejectionMessageId: Int, position: Int, orderId: String, itemIds: ArrayList<String>)

    /**
     * Called with no arguments, this shows no message text and is not treated as an error.
     */
    fun showMessage(message: String? = null, isError: Boolean = false)

    fun showRejectionFeedback(data: RejectionFeedbackInfo)

    /**
     * A null position passes the reasons without naming any item position.
     */
    fun updateSelectedReasons(position: Int?, selectedReasons: List<String>?)

    /**
     * Rejects [item] for the chosen reason: the same as [onItemUpdated] with the rejection's
     * arguments (a null turn-on time is sent empty, the option id as its number).
     */
    fun rejectOrder(
        reasonId: Int,
        position: Int,
        item: OrderItem,
        itemIds: List<String>?,
        triggerReplacementFlow: Boolean,
        autoTurnOnTime: String?,
        autoTurnOnOptionId: Int
    ) = onItemUpdated(
        reasonId, position, item, itemIds, triggerReplacementFlow, autoTurnOnTime.orEmpty(),
        autoTurnOnOptionId.toString()
    )

    /** True once the rejection sheet hosting the flow is no longer shown. */
    fun isBottomSheetClosed(): Boolean
}
