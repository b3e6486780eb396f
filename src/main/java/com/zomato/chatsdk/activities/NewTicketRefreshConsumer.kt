/*
 * Ignores the boolean, turns off the activity's progress state, then refreshes its content.
 */
package com.zomato.chatsdk.activities

class NewTicketRefreshConsumer(private val activity: NewTicketActivity) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.setProgressState(false, false)
        activity.refreshContent()
    }
}
