package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import okhttp3.FormBody
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.ZomatoCreditsInfo
import payments.zomato.paymentkit.paymentdetails.UserPreferredPayment
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * The Default part of the payment method factory, implemented by DefaultHandlerImpl.
 */
interface DefaultHandler {
    fun createDefaultPaymentInstrument(userPreferredPaymentMethod: UserPreferredPayment): PaymentInstrument

    fun createZomatoCreditsInfo(zWallet: ZWallet): ZomatoCreditsInfo

    fun makeDefaultFetchRequest(defaultPaymentMethodRequest: DefaultPaymentMethodRequest): FormBody
}
