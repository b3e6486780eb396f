/*
 * Shows each emitted string as the field error on the ticket screen.
 */
package com.zomato.chatsdk.activities

class TicketTextObserver(private val activity: NewTicketActivity) : Function1<String, Unit> {
    override fun invoke(text: String) {
        activity.showFieldError(text)
    }
}
