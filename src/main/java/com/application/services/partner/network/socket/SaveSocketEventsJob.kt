/*
 * Fetches the socket event configuration and, when the response holds at least one non-null event,
 * writes the list as JSON to settings under "socket_events" on the IO dispatcher. It then has
 * SocketManager register its socket event handlers. Registration runs even when saving fails.
 */
package com.application.services.partner.network.socket

import com.application.services.partner.data.model.socket.EventObject
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.ConfigManager
import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveSocketEventsJob {

    suspend fun run() {
        // A failed fetch, a null response or an empty list does nothing, so handler registration
        // is skipped too.
        ConfigManager.fetchSocketEvents().onSuccess { response ->
            response?.socketEvents?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let { events ->
                withContext(Dispatchers.IO) { SaveSocketEventsWriter(events).write() }
            }
        }
    }

    class SaveSocketEventsWriter(private val events: List<EventObject>) {
        fun write(){
            try {
                val socketEvents = SocketManager.gson.toJson(events)
                PartnerSettings.putString("socket_events",socketEvents)
            } catch (e: Exception) {
                l0.J("MerchantLogger","Error occured", e)
            }
            // This runs after the try/catch, so handlers are registered even if serialization
            // fails. registerSocketEvents picks events from getEnabledSocketEvents, not from the
            // stored JSON.
            with(SocketManager) { registerSocketEvents() }
        }
    }
}
