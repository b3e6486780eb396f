package payments.zomato.paymentkit.cards.addcard

import payments.zomato.paymentkit.base.PaymentsBaseActivity

/**
 * The add-card page ("subtype", "section_title", and from the manage page "source" and
 * "payment_settings_page" extras); its form is driven by ZomatoAddCardPresenter.
 */
class ZomatoAddCardActivity : PaymentsBaseActivity() {

    companion object {
        /**
         * The tracking value of the page the card is added from: "manage" when opened from the
         * payment settings page ("payment_settings_page" = "1"), "select" otherwise (as
         * PaymentOptionsActivity.getVarFromPageType).
         */
        @JvmStatic
        fun getVarFromSource(paymentSettingsPage: String?): String =
            if (paymentSettingsPage == "1") "manage" else "select"
    }
}
