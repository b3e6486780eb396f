package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.Jumbo
import org.json.JSONObject

/**
 * A debug event of the app: its name and free extra values, sent to the "app_debug_events" table.
 * Built only through Builder; Builder.track builds and sends it.
 */
class AppDebugEventsTracking private constructor(
    @JvmField val eventName: String?,
    @JvmField val extraParams: Map<String, String?>
) {

    /**
     * Supplies the name of a debug event.
     */
    interface EventNameProvider {
        fun eventName(): String
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()

        @JvmStatic
        fun newBuilder(): Builder = Builder()

        @JvmStatic
        fun toPayload(tracking: AppDebugEventsTracking): JSONObject {
            val payload = JSONObject()
            payload.put("event_name", tracking.eventName)
            tracking.extraParams.forEach { (key, value) -> payload.put(key, value) }
            return payload
        }
    }

    /**
     * eventName, eventType and action all set the event name; extraParams, fields and extras all
     * set the extra values.
     */
    class Builder {
        private var name: String? = null
        private var values: Map<String, String?> = emptyMap()

        var eventName: Any?
            get() = name
            set(value) {
                name = value?.toString()
            }

        var eventType: Any?
            get() = name
            set(value) {
                name = value?.toString()
            }

        var extraParams: Map<String, String?>
            get() = values
            set(value) {
                values = value
            }

        var fields: Map<String, String?>
            get() = values
            set(value) {
                values = value
            }

        fun action(action: Any?) = apply { name = action?.toString() }

        fun extras(extras: Map<String, String?>) = apply { values = extras }

        fun build() = AppDebugEventsTracking(name, LinkedHashMap(values))

        fun track() {
            Jumbo.track("app_debug_events", toPayload(build()), null, false)
        }
    }
}
