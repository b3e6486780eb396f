/*
 * Holds the state of a date/time tile as a list item: an id and title, mutable date, time,
 * selected user, time id and action, and optional extraData. Payload and layout config are
 * delegated to private PayloadHolder and ConfigHolder instances created per object.
 */
package com.application.services.partner.support.ui.viewrenderers

import com.application.services.partner.support.model.requests.ScheduleAppointmentUser
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.data.list.PayloadHolder
import java.util.Date

data class DateTimeTileData(
    val id: String?,
    val title: String?,
    var date: Date?,
    var time: String?,
    var selectedUser: ScheduleAppointmentUser?,
    val extraData: Any? = null,
    var selectedTimeId: Int? = null,
    var action: String? = null
) : ListItem, HasPairs, LayoutConfigurable {

    /**
     * Falls back from id to title to hashCode. For example, id null and title "Visit" gives
     * "Visit", and with both null the id changes whenever any constructor property, including the
     * var fields, changes.
     */
    override fun getUniqueId(): String {
            return id ?: title ?: hashCode().toString()
        }
    override var payload: Any?
        get() = payloadHolder.payload
        set(value) {
            payloadHolder.payload = value
        }

    /**
     * The argument is ignored; any call clears the stored payload.
     */
    override fun clearPayload(payload: Any?) {
        payloadHolder.payload = null
    }

    override fun consumePayload() = payloadHolder.consumePayload()

    companion object {}

    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfig
        set(value) {
            configHolder.layoutConfig = value
        }

    /**
     * Declared in the body, so they are outside equals, hashCode and copy; a copy starts with a
     * fresh holder, losing payload and layout config.
     */
    private val payloadHolder = PayloadHolder()
    private val configHolder = ConfigHolder()
}
