package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import java.util.HashMap
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * The PayOnDelivery part of the payment method factory, implemented by PayOnDeliveryHandlerImpl.
 */
interface PayOnDeliveryHandler {
    fun createPayOnDeliveryPaymentInstrument(zPayOnDelivery: ZPayOnDelivery): PaymentInstrument

    fun generatePayOnDeliveryEligibilityConfig(context: Context, zPayOnDelivery: ZPayOnDelivery, paymentRequest: PaymentRequest): EligibilityInfo

    fun makePayOnDeliveryRequest(paymentRequest: PaymentRequest, zPayOnDelivery: ZPayOnDelivery, zomatoMoney: ZWallet?): HashMap<String, String>
}
