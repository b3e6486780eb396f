package payments.zomato.paymentkit.basePaymentHelper.newBaseCart

/**
 * Default payment view of the payment helper.
 */
class PaymentViewImpl
