package payments.zomato.paymentkit.models

import android.content.Intent

/**
 * The promo page's answer: a method was picked automatically (Success), or the user has to pick
 * one on the screen the intent opens (Pending).
 */
sealed class PromoBasedPaymentInstrumentInformation {

    class Success(val paymentInstrument: PaymentInstrument) : PromoBasedPaymentInstrumentInformation()

    class Pending(val intent: Intent) : PromoBasedPaymentInstrumentInformation()
}
