package payments.zomato.paymentkit.topupwallet.util

import android.content.res.Resources
import okhttp3.FormBody
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * Texts, checks and request bodies of the wallet top-up page.
 */
object TopUpWalletUtils {

    /** The minimum top-up, e.g. "₹100", in the page's minimum-amount text. */
    fun getMinimumAmountText(minRecharge: Int, res: Resources, currency: String?): String =
        res.getString(
            R.string.renamedpayment_min_recharge_amount,
            PaymentUtils.getPriceStringInteger(currency, minRecharge.toDouble(), false)
        )

    /** The amount field starts at the minimum top-up. */
    fun getDefaultAmountField(minRecharge: Int): String = minRecharge.toString()

    /** A whole number not below the minimum top-up. */
    fun isAmountValid(amount: String?, minRecharge: Int): Boolean {
        val value = amount?.trim()?.toIntOrNull() ?: return false
        return value >= minRecharge
    }

    fun getSubmitButtonText(state: SubmitButtonState, res: Resources): String = when (state) {
        SubmitButtonState.ADD_PAYMENT_METHOD -> res.getString(R.string.payment_add_payment)
        SubmitButtonState.CHANGE_PAYMENT_METHOD -> res.getString(R.string.change_payment_method)
        SubmitButtonState.PROCEED_TO_ADD_MONEY -> res.getString(R.string.renamedpayment_proceed_to_add_money)
    }

    /** Starts a recharge order of the amount for the wallet. */
    fun createFetchRechargeIDRequest(amount: String, wallet: ZWallet): FormBody = FormBody.Builder().apply {
        PaymentHandler.addToForm(this, "amount", amount)
        PaymentHandler.addToForm(this, "wallet_id", wallet.wallet_id.toString())
        PaymentHandler.addToForm(this, "wallet_type", wallet.getmWalletType())
    }.build()

    /** Completes the paid recharge order. */
    fun createCompleteRechargeOrderRequest(orderId: String): FormBody = FormBody.Builder().apply {
        PaymentHandler.addToForm(this, "order_id", orderId)
    }.build()
}
