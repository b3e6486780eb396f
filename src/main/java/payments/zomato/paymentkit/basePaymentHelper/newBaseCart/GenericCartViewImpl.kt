package payments.zomato.paymentkit.basePaymentHelper.newBaseCart

/**
 * Default cart view of the payment helper.
 */
class GenericCartViewImpl
