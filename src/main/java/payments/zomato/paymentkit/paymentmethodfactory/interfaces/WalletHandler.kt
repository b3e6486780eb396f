package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import java.util.HashMap
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * The Wallet part of the payment method factory, implemented by WalletHandlerImpl.
 */
interface WalletHandler {
    fun createWalletPaymentInstrument(zWallet: ZWallet): PaymentInstrument

    fun generateWalletEligibilityConfig(context: Context, zWallet: ZWallet, paymentRequest: PaymentRequest): EligibilityInfo

    fun makeWalletPaymentRequest(paymentRequest: PaymentRequest, zWallet: ZWallet, zomatoMoney: ZWallet?): HashMap<String, String>
}
