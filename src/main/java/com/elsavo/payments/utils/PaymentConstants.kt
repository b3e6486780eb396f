/*
 * Declares a class with an empty companion object, so it holds no values.
 */
package com.elsavo.payments.utils

class PaymentConstants {
    companion object
}
