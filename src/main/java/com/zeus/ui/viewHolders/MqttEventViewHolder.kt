/*
 * Binds one MQTT message row. It shows the topic, the type and the payload as plain text,
 * truncated when long, and uses no JSON tree. A snippet appears around the first case-insensitive
 * match of the item's query. Views are resolved once, and bind resets the texts, search visibility
 * and listeners each time, so recycled holders show only the current message.
 */
package com.zeus.ui.viewHolders

import android.text.SpannableString
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemClickListener
import com.zeus.data.interfaces.StreamItem
import com.zeus.data.models.MqttEvent
import com.zeus.ui.base.BindableViewHolder
import com.zeus.utils.JsonUtils

class MqttEventViewHolder(itemView: View) : BindableViewHolder<StreamItem>(itemView) {
    /**
     * Every id must exist in the layout, or construction fails on Kotlin's null check for the
     * non-null properties.
     */
    val eventText: TextView = itemView.findViewById(R.id.event)
    val mqttType: TextView = itemView.findViewById(R.id.mqttType)
    val fullEventText: TextView = itemView.findViewById(R.id.fullEvent)
    val mqttSearchDetail: TextView = itemView.findViewById(R.id.searchDetailMqtt)
    val mqttSearchGroup: RelativeLayout = itemView.findViewById(R.id.searchGroupMqtt)
    val fullEventGroup: RelativeLayout = itemView.findViewById(R.id.fullEventGroup)

    override fun bind(item: StreamItem) {
        // Only MqttEvent items may reach this holder; other StreamItem types throw
        // ClassCastException.
        val mqttEvent = item as MqttEvent

        eventText.text = mqttEvent.mqttTopic
        mqttType.text = mqttEvent.mqttType

        val fullEvent = mqttEvent.mqttData
        // Large payloads are truncated for display
        val responseText = if (fullEvent.length < 2000) {
            fullEvent
        } else {
            fullEvent.subSequence(0, 1999).toString() + (
                "\n --------------------------- \n \ufe0fResponse too big !!! \n Please copy to view full response \ud83d\ude43 \n --------------------------- ")
        }
        fullEventText.text = responseText

        // The search runs on the full payload, not the truncated text, so a snippet can come from
        // a part not shown above.
        if (mqttEvent.query.isNotBlank() && fullEvent.contains(mqttEvent.query, true)) {
            mqttSearchGroup.visibility = View.VISIBLE
            // Show up to 100 characters on each side of the first match
            var index = fullEvent.indexOf(mqttEvent.query, 0, true)
            var endIndex = index + 100
            if (endIndex >= fullEvent.length) endIndex = fullEvent.length
            if (index < 100) index = 0 else index -= 100

            val spannable = SpannableString(fullEvent.subSequence(index, endIndex).toString())
            JsonUtils.clearSpans(mqttEvent.query, spannable)
            mqttSearchDetail.text = spannable
        } else {
            mqttSearchGroup.visibility = View.GONE
        }

        // Listeners are rebuilt on each bind so a recycled row acts on its current message.
        itemView.setOnClickListener(HPCheckoutDeliveryItemClickListener(this, 26))
        itemView.setOnLongClickListener(EventCopyListener(itemView, mqttEvent, 4))
    }

    companion object
}
