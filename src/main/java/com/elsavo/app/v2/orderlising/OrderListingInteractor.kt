/*
 * Holds order-listing state shared by the view model and the UI: payment options, the chosen
 * payment instrument, toolbar info and the banner communications. It also turns orders and order
 * types into widget configs, giving each config its list position as span and the view model for
 * callbacks.
 */
package com.elsavo.app.v2.orderlising

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.CommunicationsResponse
import com.elsavo.app.v2.beans.HPPaymentOptionsResponse
import com.elsavo.app.v2.beans.OrderType
import com.elsavo.app.v2.beans.OrderedItem
import com.elsavo.app.v2.widgets.hpfilterorder.HPFilterOrderWidgetConfig
import com.elsavo.app.v2.widgets.hporderhistoryitem.HPOrderHistoryItemWidgetConfig
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.models.PaymentInstrument

class OrderListingInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    override val tags: MutableList<String> = arrayListOf(
        "SWITCH_OUTLET"
    )

    var paymentOptions: HPPaymentOptionsResponse? = null
    var paymentInstrument: PaymentInstrument? = null

    var toolbarInfo: ToolbarInfo? = null
    /**
     * OrderListClickAction reads the banner from here on click; while this is null, the redirect
     * carries a null action type.
     */
    var communications: CommunicationsResponse? = null

    data class ToolbarInfo(
        val title: String?,
        val showBackButton: Boolean?
    )

    /** The order rows of [list] for [viewModel] (see the companion's [toWidgetConfigs]). */
    fun toWidgetConfigs(list: List<OrderedItem>?, viewModel: OrderListingVM): ArrayList<HPOrderHistoryItemWidgetConfig> =
        list.orEmpty().toWidgetConfigs(viewModel)

    /** One filter chip per order type of [orders], in order, each reporting its clicks to [viewModel]. */
    fun getFilterWidgetConfigs(orders: List<OrderType>, viewModel: OrderListingVM): List<HPFilterOrderWidgetConfig> =
        orders.mapIndexed { index, orderType ->
            HPFilterOrderWidgetConfig(orderType).apply {
                // span is the chip's position, so the third order type gets 2.
                this.span = index
                this.viewModel = viewModel
            }
        }

    companion object {

        /**
         * The receiver must be non-null; the instance method maps a null list to an empty one
         * before calling this. Each row gets its index as span, and the result is collected into a
         * new ArrayList.
         */
        fun List<OrderedItem>.toWidgetConfigs(baseHPVM: OrderListingVM) =
            mapIndexed { index, item ->
                HPOrderHistoryItemWidgetConfig(item).apply {
                    this.span = index
                    this.viewModel = baseHPVM
                }
            }.toCollection(ArrayList())
    }
}
