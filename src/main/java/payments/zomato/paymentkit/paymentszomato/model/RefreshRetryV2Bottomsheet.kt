package payments.zomato.paymentkit.paymentszomato.model

import com.zomato.commons.events.EventKey

/**
 * Event bus key of the event that asks the retry bottom sheet to reload.
 */
object RefreshRetryV2Bottomsheet : EventKey {
    override fun getKey(): String {
        return RefreshRetryV2Bottomsheet::class.java.canonicalName
    }
}
