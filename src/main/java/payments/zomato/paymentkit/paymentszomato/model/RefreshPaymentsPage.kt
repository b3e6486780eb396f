package payments.zomato.paymentkit.paymentszomato.model

import com.zomato.commons.events.EventKey

/**
 * Event bus key of the event that asks the payment options page to reload.
 */
object RefreshPaymentsPage : EventKey {
    override fun getKey(): String {
        return RefreshPaymentsPage::class.java.canonicalName
    }
}
