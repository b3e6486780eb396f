package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import java.util.HashMap
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.ZeroAmountHandler
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.paymentszomato.utils.addToMap

/**
 * Handles orders with nothing left to pay: always eligible, and the request carries the order
 * details with the instrument's method type and id.
 */
class ZeroAmountHandlerImpl : ZeroAmountHandler {

    override fun generateZeroAmountEligibilityConfig(
        context: Context,
        paymentInstrument: PaymentInstrument,
        paymentRequest: PaymentRequest
    ): EligibilityInfo = EligibilityInfo(true)

    override fun makeZeroAmountPaymentRequest(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): HashMap<String, String> {
        val request = HashMap<String, String>()
        request.addToMap("payment_method_type", paymentInstrument.paymentMethodType)
        request.addToMap("payment_method_id", paymentInstrument.paymentMethodId)
        request.addToMap("order_type", paymentRequest.serviceType)
        request.addToMap("country_id", paymentRequest.countryId)
        request.addToMap("service_type", paymentRequest.serviceType)
        request.addToMap("order_id", paymentRequest.orderId)
        request.addToMap("amount", paymentRequest.amount)
        request.addToMap("payments_hash", paymentRequest.paymentsHash)
        request.addToMap("phone", paymentRequest.phone)
        request.addToMap("city_id", paymentRequest.cityId)
        request.addToMap("city_name", paymentRequest.cityName)
        request.addToMap("address", paymentRequest.address)
        request.addToMap("promo_code", paymentRequest.promoCode)
        request.addToMap("res_cft", paymentRequest.resCFT)
        request.addToMap("email", paymentRequest.email)
        return request
    }
}
