/*
 * Forwards an Event's content to the callback only when getContentIfNotHandled returns non-null,
 * so null events and null content are skipped.
 */
package payments.zomato.paymentkit.common

import com.zomato.lifecycle.ChangeObserver

class EventObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit
) : ChangeObserver<Event<out T>> {

    override fun onChanged(t: Event<out T>?) {
        t?.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
