/*
 * Builds three shared handler registries and one form helper. Each registry is built by passing a
 * fixed set of implementation instances to the constructor of PaymentMethodHandler, FlowHandler or
 * FunctionsHandler. Because PaymentHandler is a Kotlin object, all three are created together when
 * the object is first touched, and every caller then shares the same instances for the life of the
 * process. addToForm is independent of the registries and writes a field into an OkHttp form only
 * when both key and value hold text.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import okhttp3.FormBody

import payments.zomato.paymentkit.flowfactory.FlowHandler
import payments.zomato.paymentkit.flowfactory.implementations.BankTransferPollingHandlerImpl
import payments.zomato.paymentkit.flowfactory.implementations.DirectPollingHandlerImpl
import payments.zomato.paymentkit.flowfactory.implementations.IntentHandlerImpl
import payments.zomato.paymentkit.flowfactory.implementations.NativeOTPHandlerImpl
import payments.zomato.paymentkit.flowfactory.implementations.OTPVerificationHandlerImpl
import payments.zomato.paymentkit.flowfactory.implementations.RedirectionHandlerImpl
import payments.zomato.paymentkit.flowfactory.implementations.WalletInvokeHandlerImpl
import payments.zomato.paymentkit.functionalityfactory.FunctionsHandler
import payments.zomato.paymentkit.functionalityfactory.implementations.DefaultPaymentMethodHandlerImpl
import payments.zomato.paymentkit.functionalityfactory.implementations.EligibilityForPaymentHandlerImpl
import payments.zomato.paymentkit.functionalityfactory.implementations.PaymentInformationHandlerImpl
import payments.zomato.paymentkit.functionalityfactory.implementations.ProcessPaymentHandlerImpl
import payments.zomato.paymentkit.functionalityfactory.implementations.PromoBasedPaymentMethodHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.PaymentMethodHandler
import payments.zomato.paymentkit.paymentmethodfactory.implementations.BankHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.BankTransferHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.CardHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.CheckoutHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.CreditHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.DefaultHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.GenericHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.PayOnDeliveryHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.UPICollectHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.UPIHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.WalletHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.ZeroAmountHandlerImpl

object PaymentHandler {
    /**
     * The arguments are positional, so their order has to match the PaymentMethodHandler
     * constructor's parameter order; swapping two of them would wire a handler into the wrong
     * slot.
     */
    val paymentMethodHandler = PaymentMethodHandler(
        CardHandlerImpl(), BankHandlerImpl(), BankTransferHandlerImpl(),
        WalletHandlerImpl(), UPIHandlerImpl(), UPICollectHandlerImpl(),
        GenericHandlerImpl(), CreditHandlerImpl(), DefaultHandlerImpl(),
        ZeroAmountHandlerImpl(), PayOnDeliveryHandlerImpl(), CheckoutHandlerImpl()
    )

    /**
     * These are positional too, so the seven flow implementations must stay in the order that
     * FlowHandler's constructor declares.
     */
    val flowHandler = FlowHandler(
        NativeOTPHandlerImpl(), RedirectionHandlerImpl(), DirectPollingHandlerImpl(),
        OTPVerificationHandlerImpl(), BankTransferPollingHandlerImpl(),
        IntentHandlerImpl(), WalletInvokeHandlerImpl()
    )

    /**
     * These are positional as well, so the five functionality implementations must follow
     * FunctionsHandler's parameter order.
     */
    val functionsHandler = FunctionsHandler(
        DefaultPaymentMethodHandlerImpl(), ProcessPaymentHandlerImpl(),
        PaymentInformationHandlerImpl(), EligibilityForPaymentHandlerImpl(),
        PromoBasedPaymentMethodHandlerImpl()
    )

    @JvmStatic
    fun addToForm(builder: FormBody.Builder, key: String?, value: String?) {
        // Null, empty or whitespace-only keys and values are dropped without any error. For
        // example, key "amount" with value " " adds nothing, while "amount" with "10" adds
        // amount=10.
        if (!key.isNullOrBlank() && !value.isNullOrBlank()) {
            // The check above already rules out null for both, so the non-null assertions cannot
            // throw here.
            builder.add(key!!, value!!)
        }
    }
}
