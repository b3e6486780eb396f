package payments.zomato.paymentkit.paymentszomato.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.PaymentsAddCardData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.retry.TransparentBottomSheetActivity
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.tokenisation.TokenisationInitData
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetActivity
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.wallets.activity.WalletActivity

/**
 * The intents of the payment kit's pages, and the reading of the option a payments page returned.
 */
object PaymentFunctionsHelper {

    /**
     * The instrument for the option a payments page returned, read under the key of its kind
     * ("saved_card", "saved_bank", "bank_transfer", "linked_wallet", "upi_data", "upi_collect",
     * "saved_pay_on_delivery", "generic_payment_method"). Throws when no known option is present.
     */
    @Throws(RuntimeException::class)
    fun getPaymentInstrument(data: Intent): PaymentInstrument {
        val extras = data.extras ?: throw RuntimeException("[CRASH] no payment instrument returned")
        val handler = PaymentHandler.paymentMethodHandler
        (extras.getSerializable("saved_card") as? ZCard)?.let { return handler.createCardPaymentInstrument(it) }
        (extras.getSerializable("saved_bank") as? ZBank)?.let { return handler.createBankPaymentInstrument(it) }
        (extras.getSerializable("bank_transfer") as? ZBank)?.let { return handler.createBankTransferPaymentInstrument(it) }
        (extras.getSerializable("linked_wallet") as? ZWallet)?.let { return handler.createWalletPaymentInstrument(it) }
        (extras.getSerializable("upi_data") as? ZUpi)?.let { return handler.createUPIPaymentInstrument(it) }
        (extras.getSerializable("upi_collect") as? ZUPICollect)?.let { return handler.createUPICollectPaymentInstrument(it) }
        (extras.getSerializable("saved_pay_on_delivery") as? ZPayOnDelivery)?.let {
            return handler.createPayOnDeliveryPaymentInstrument(it)
        }
        (extras.getSerializable("generic_payment_method") as? Subtype)?.let {
            return if (it.type == "checkout") handler.createCheckoutPaymentInstrument(it) else handler.createGenericPaymentInstrument(it)
        }
        throw RuntimeException("[CRASH] no payment instrument returned")
    }

    /** The add-card page. */
    fun createIntentForAddCardPage(activity: Activity, addCardData: PaymentsAddCardData): Intent =
        Intent(activity, ZomatoAddCardActivity::class.java).apply {
            putExtra("source", addCardData.source)
        }

    /**
     * The retry sheet over the current page; flowType is "retry_payment" or
     * "suggested_payments_options".
     */
    fun createIntentForRetry(activity: Activity, request: RetryPaymentMethodRequest, flowType: String): Intent {
        val pageData = Bundle().apply {
            putSerializable("payment_method_request", request.paymentMethodRequest)
            putSerializable("payment_instrument", request.currentPaymentInstrument)
            putString("message", request.retryPaymentRequest?.message)
            putString("track_id", request.retryPaymentRequest?.trackId)
            putString("flow_type", flowType)
            putString("order_id", request.orderId)
            putBoolean("is_fallback_payment_method", request.isFallbackPaymentMethod ?: false)
        }
        return Intent(activity, TransparentBottomSheetActivity::class.java).apply {
            putExtra("page_type", "retry_page_type")
            putExtra("page_data", pageData)
        }
    }

    /** The card tokenisation opt-in sheet. */
    fun createIntentForFullPageOptIn(activity: Activity, initData: TokenisationInitData): Intent =
        Intent(activity, TokenisationOptInBottomSheetActivity::class.java).apply {
            putExtra("init_model", initData)
        }

    /** The payment options sheet over the current page. */
    fun createIntentForPaymentsOptionsBottomSheet(activity: Activity, paymentMethodRequest: PaymentMethodRequest): Intent {
        val pageData = Bundle().apply {
            putSerializable("payment_method_request", paymentMethodRequest)
            putString("endpoint", "get_payment_methods_v5")
        }
        return Intent(activity, TransparentBottomSheetActivity::class.java).apply {
            putExtra("page_type", "payment_options_bottomsheet_page_type")
            putExtra("page_data", pageData)
        }
    }

    /** The credits wallet page of the city. */
    fun createIntentForCreditsPage(activity: Activity, cityId: Int): Intent =
        Intent(activity, WalletActivity::class.java).apply {
            putExtra("city_id", cityId)
        }
}
