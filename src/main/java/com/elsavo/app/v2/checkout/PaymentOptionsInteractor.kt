package com.elsavo.app.v2.checkout

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.CheckoutPaymentResponse
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckoutpaymentItem.HPCheckoutPaymentItemWidgetConfig
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.models.PaymentInstrument

class PaymentOptionsInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    /**
     * The place-order flow uses the secondary instrument when the ZPL option is checked, and the
     * primary one otherwise.
     */
    var primaryInstrument: PaymentInstrument? = null
    var secondaryInstrument: PaymentInstrument? = null
    var tertiaryInstrument: PaymentInstrument? = null

    var paymentResponse: CheckoutPaymentResponse? = null
    var orderGuid: String? = null

    /**
     * Builds the list of widget configs for each payment option (HPCheckoutPaymentItemWidget).
     * Each config is bound to the given view model and gets its index in the list as position.
     */
    fun buildPaymentOptionWidgets(baseHPVM: HPCheckoutPaymentVM): ArrayList<HPWidgetConfig> {
        val configs = arrayListOf<HPWidgetConfig>()
        paymentResponse?.paymentOptions?.forEach { option ->
            val config: HPWidgetConfig = HPCheckoutPaymentItemWidgetConfig(option)
            config.viewModel = baseHPVM
            // Each position is taken before the add, so positions run 0, 1, 2 in list order; a
            // null response gives an empty list.
            config.index = configs.size
            configs.add(config)
        }
        return configs
    }
}
