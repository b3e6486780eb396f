package com.application.services.partner.ui.viewinteractions

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Listeners built around one shared reference; [kind] selects the callback.
 * - 8: Jumbo's event listener for the Zeus debug overlay (ZeusService): every event Jumbo writes (its table
 *   name and payload) is recorded in the overlay's stream store by CallbackDispatcher2.CopyOnWriteStreamStore2,
 *   which keeps the last event in [ref], as event name (the payload's "event_name", else the table name), table
 *   and payload JSON. Jumbo writes on its executor and the store publishes LiveData, so the record is posted to
 *   the main thread.
 */
class ViewInteractionCallbacks(
    private val ref: Ref.ObjectRef<Any?>,
    private val kind: Int
) : (String, JSONObject) -> Unit {

    override fun invoke(tableName: String, payload: JSONObject) {
        when (kind) {
            8 -> {
                val eventName = payload.optString("event_name").ifEmpty { tableName }
                val content = payload.toString()
                Handler(Looper.getMainLooper()).post {
                    CallbackDispatcher2(ref, 8).CopyOnWriteStreamStore2(eventName, tableName, content)
                }
            }
        }
    }
}
