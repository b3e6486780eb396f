package payments.zomato.paymentkit.functionalityfactory

import payments.zomato.paymentkit.functionalityfactory.interfaces.DefaultPaymentMethodHandler
import payments.zomato.paymentkit.functionalityfactory.interfaces.EligibilityForPaymentHandler
import payments.zomato.paymentkit.functionalityfactory.interfaces.PaymentInformationHandler
import payments.zomato.paymentkit.functionalityfactory.interfaces.ProcessPaymentHandler
import payments.zomato.paymentkit.functionalityfactory.interfaces.PromoBasedPaymentMethodHandler

/**
 * Combines the five payment function handlers into one object by Kotlin interface delegation, so
 * each call is forwarded to the instance passed for that interface. Replacing one handler means
 * passing a different constructor argument; callers reach every function through this single type.
 */
class FunctionsHandler(
    defaultPaymentMethodHandler: DefaultPaymentMethodHandler,
    processPaymentHandler: ProcessPaymentHandler,
    paymentInformationHandler: PaymentInformationHandler,
    eligibilityForPaymentHandler: EligibilityForPaymentHandler,
    promoBasedPaymentMethodHandler: PromoBasedPaymentMethodHandler,
) : DefaultPaymentMethodHandler by defaultPaymentMethodHandler,
        ProcessPaymentHandler by processPaymentHandler,
        PaymentInformationHandler by paymentInformationHandler,
        EligibilityForPaymentHandler by eligibilityForPaymentHandler,
        PromoBasedPaymentMethodHandler by promoBasedPaymentMethodHandler
