package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import java.util.HashMap
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * The UPICollect part of the payment method factory, implemented by UPICollectHandlerImpl.
 */
interface UPICollectHandler {
    fun createUPICollectPaymentInstrument(zUPICollect: ZUPICollect): PaymentInstrument

    fun generateUPICollectEligibilityConfig(context: Context, zUPICollect: ZUPICollect, paymentRequest: PaymentRequest): EligibilityInfo

    fun makeUPICollectPaymentRequest(paymentRequest: PaymentRequest, zUpiCollect: ZUPICollect, zomatoMoney: ZWallet?): HashMap<String, String>
}
