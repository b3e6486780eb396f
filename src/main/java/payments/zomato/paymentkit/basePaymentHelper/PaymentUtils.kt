package payments.zomato.paymentkit.basePaymentHelper

import androidx.lifecycle.Observer
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventKey
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils.ResultData
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * Helpers of the checkout's payment handling: the pay button text, the result keys of a chosen
 * option, and the event channel between the host and an open payments page (keyed by the
 * interaction id).
 */
object PaymentUtils {

    /** Event bus key of one interaction id. */
    private class InteractionKey(private val interactionId: String) : EventKey {
        override fun getKey(): String = interactionId
    }

    /**
     * The pay button text: the instrument's own checkout text when it has one, else the cart's.
     */
    fun getCtaCheckoutText(paymentInstrument: PaymentInstrument?, defaultText: String?): String? =
        paymentInstrument?.cartCheckoutText?.takeIf { it.isNotEmpty() } ?: defaultText

    /** "bank_transfer" for a bank transfer option, "saved_bank" for a net banking bank. */
    fun getResultFromBankType(bank: ZBank): String =
        if (bank.type == "bank_transfer") "bank_transfer" else "saved_bank"

    /**
     * The result a payments page returns for the instrument's option object, under the key of
     * its kind; null when the instrument has no known option object.
     */
    fun getPaymentsResultDataFromPaymentInstrument(paymentInstrument: PaymentInstrument?): ResultData? =
        when (val option = paymentInstrument?.defaultObject) {
            is ZCard -> ResultData(option, "saved_card")
            is ZBank -> ResultData(option, getResultFromBankType(option))
            is ZWallet -> ResultData(option, "linked_wallet")
            is ZUpi -> ResultData(option, "upi_data")
            is ZUPICollect -> ResultData(option, "upi_collect")
            is ZPayOnDelivery -> ResultData(option, "saved_pay_on_delivery")
            is Subtype -> ResultData(option, "generic_payment_method")
            else -> null
        }

    /** Sends the data to the page listening on the interaction id. */
    fun sendEventToPage(interactionId: String, data: Any?) {
        EventBus.publish(BusEvent(InteractionKey(interactionId), data))
    }

    /** Makes the observer receive what the host sends on the interaction id. */
    fun subscribeEvent(interactionId: String, observer: Observer<*>) {
        EventBus.subscribe(InteractionKey(interactionId), observer)
    }
}
