package payments.zomato.paymentkit.retry.recyclerview

import java.io.Serializable

/**
 * Option object of the retry sheet's "select another payment method" row.
 */
class GenericPaymentMethod : Serializable
