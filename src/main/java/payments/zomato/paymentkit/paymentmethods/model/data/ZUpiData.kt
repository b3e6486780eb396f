package payments.zomato.paymentkit.paymentmethods.model.data

/**
 * The UPI data a payment option carries is the saved UPI id itself.
 */
typealias ZUpiData = ZUpi
