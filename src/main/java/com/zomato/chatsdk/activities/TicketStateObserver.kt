/*
 * Handles raise-ticket responses on the new ticket screen, keyed by the ordinal of the status.
 * Ordinals 0 and 2 both show the submit popup built from the activity's ticket response, passing
 * true and false respectively. Ordinal 1 opens the newly created conversation. Ordinal 3 sets
 * result code 1 and closes the screen.
 */
package com.zomato.chatsdk.activities

import android.content.Intent
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.RaiseTicketResponse
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.curator.FormMapper
import com.zomato.chatsdk.init.ChatSdkInitializer

class TicketStateObserver(private val activity: NewTicketActivity) : Function1<ChatCoreBaseResponse<*>, Unit> {
    override fun invoke(response: ChatCoreBaseResponse<*>) {
        // Branches follow the declaration order of the response status
        val status = response.status.ordinal
        if (status != 0) {
            if (status != 1) {
                if (status != 2) {
                    if (status == 3) {
                        val intent = Intent()
                        activity.setResult(1, intent)
                        activity.finish()
                    }
                } else {
                    NewTicketActivity.showSubmitPopup(activity, FormMapper.getSubmitPopupData(false, activity.ticketResponse))
                }
            } else {
                ChatEventTracker.trackEvent("TICKET_RAISED_SUCCESSFULLY")
                // The cast throws if the data is some other type. A null payload or a null
                // conversation id keeps the screen open, with only the success event tracked.
                val ticketResponse = response.data as RaiseTicketResponse?
                if (ticketResponse != null) {
                    val conversationId = ticketResponse.conversationId
                    if (conversationId != null) {
                        // The init interface is told about the new conversation before the chat
                        // screen starts. That screen gets a ticketing flowType map and the
                        // raise_ticket string, and then finish removes the ticket form.
                        ChatSdkInitializer.getInitInterface().openNewTicket(activity, conversationId)
                        activity.startActivity(with(ChatSdkInitializer) { activity.createIntent(conversationId, null, null, hashMapOf("flowType" to "ticketing"), "raise_ticket", null, null) })
                        activity.finish()
                    }
                }
            }
        } else {
            NewTicketActivity.showSubmitPopup(activity, FormMapper.getSubmitPopupData(true, activity.ticketResponse))
        }
    }
}
