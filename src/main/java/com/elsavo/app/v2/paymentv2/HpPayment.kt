package com.elsavo.app.v2.paymentv2

/** What the payment screen asks of the payment controller. */
enum class HpPayment {
    INIT,
    RETRY,
    RESTART
}
