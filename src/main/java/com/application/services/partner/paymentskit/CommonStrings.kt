package com.application.services.partner.paymentskit

/** Keys of the payments kit's result extras. */
object CommonStrings {
    // The key under which the kit's pages pass a payment instrument.
    const val PPI_INSTRUMENT_KEY = "payment_instrument"
}
