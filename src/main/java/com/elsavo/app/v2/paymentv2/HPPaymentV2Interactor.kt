package com.elsavo.app.v2.paymentv2

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.PaymentDetailsResponse
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * Holds the payment screen's state: the orders being paid with the chosen instrument, and the
 * payment details the server sent for them.
 */
class HPPaymentV2Interactor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    /** The page the payment was opened from ("order_history", "order_details" ...). */
    var source: String? = null

    var paymentInfo: HPPaymentInfo? = null

    var paymentDetails: PaymentDetailsResponse? = null

    /** One order to pay: its id, number and amount. */
    data class HPOrderInfo(
        val orderId: Int? = null,
        val orderNo: String? = null,
        val amount: Double? = null
    ) : java.io.Serializable {
        val id: Int?
            get() = orderId
    }

    /** The orders to pay, the chosen instrument, and whether the orders are cash on delivery. */
    class HPPaymentInfo(
        val orders: List<HPOrderInfo>? = null,
        var paymentInstrument: PaymentInstrument? = null,
        val isCodSelected: Boolean = false,
        var isSelected: Boolean = false
    ) : java.io.Serializable {
        constructor(orderInfoList: List<HPOrderInfo>?, paymentInstrument: PaymentInstrument?, isCod: Boolean) :
            this(orderInfoList, paymentInstrument, isCodSelected = isCod)

        val orderInfoList: List<HPOrderInfo>?
            get() = orders
    }

    /** The screen's content: its widgets, its header and what a tap on the place-order bar does. */
    class PaymentDetailsData(
        val widgetList: List<HPWidgetConfig>? = null,
        val topHeader: TopHeader? = null,
        var onPlaceOrderBarClicked: ((HPPlaceOrderView.Status) -> Unit)? = null
    )

    /** The header's title and the text of its action. */
    class TopHeader(
        val title1: String? = null,
        val title2: String? = null
    )

    /** What the bottom of the screen shows: its kind, the amount with the CTA's text, and a CTA. */
    class BottomContainerDataInfo(
        val type: BottomContainerType? = null,
        val data: BottomData? = null,
        val cta: CTA? = null
    )

    class BottomData(
        val amount: Double? = null,
        val ctaText: String? = null
    )
}
