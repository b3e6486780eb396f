package com.elsavo.app.v2.beans

import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * Amount comes both raw and as display text; gatewayInfo alone is optional.
 */
data class StartPaymentInfo(val paymentGuid: String, val gatewayInfo: String? = null, val amount: String
                            , val amountStr: String, val phoneNo: String, val paymentInstrument: PaymentInstrument)
