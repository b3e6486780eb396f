package com.elsavo.app.v2.cartv2

import androidx.fragment.app.DialogFragment

/**
 * The cart's payment details sheet; its result (request key "fragment_result_checkout_request_key")
 * carries the chosen payment options under [RESULT_PAYMENT_OPTIONS].
 */
class CartPaymentDetailsFragment : DialogFragment() {
    companion object {
        /** The result key of the chosen payment options (a string). */
        const val RESULT_PAYMENT_OPTIONS = "result_payment_options"
    }
}
