package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import java.util.HashMap
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * The UPI part of the payment method factory, implemented by UPIHandlerImpl.
 */
interface UPIHandler {
    fun createUPIPaymentInstrument(zUpi: ZUpi): PaymentInstrument

    fun generateUPIEligibilityConfig(context: Context, zUpi: ZUpi, paymentRequest: PaymentRequest): EligibilityInfo

    fun makeUPIPaymentRequest(paymentRequest: PaymentRequest, zUpi: ZUpi, zomatoMoney: ZWallet?): HashMap<String, String>
}
