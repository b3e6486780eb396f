package payments.zomato.paymentkit.common

import com.zomato.commons.events.Event
import com.zomato.lifecycle.ChangeObserver

/**
 * A payments page that listens for what the host sends back during an interaction (see
 * PaymentUtils.subscribeEvent).
 */
interface PaymentsClientCommunicationInterface {
    val observer: ChangeObserver<Event>?
}
