/*
 * Lists the three ways the payment options screen can be shown.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import java.io.Serializable

enum class PaymentOptionsPageType : Serializable {
    MANAGE,
    SELECT,
    BOTTOMSHEET
}
