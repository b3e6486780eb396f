/*
 * Turns each incoming MQTT message into an MqttEvent and puts it at the front of
 * ArrayListStreamStore. The payload text is read as a JSON object with type and data fields. The
 * data is re-serialized through JsonUtils when it parses and kept as text otherwise. The event
 * takes the store's next id, and both counters rise by one. All four LiveData values are then
 * posted with postValue, which works from any thread.
 */
package com.zeus.data.dataStreams

import android.text.SpannableString
import com.zeus.data.models.MqttEvent
import com.zeus.utils.JsonUtils
import com.zomato.mqtt.common.MqttMessageListener
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.json.JSONException
import org.json.JSONObject

class MqttStreamListener : MqttMessageListener {
    override fun onMessage(
        topic: String?,
        message: MqttMessage?
    ) {
        // A null message throws here, before the store is changed.
        val payloadJsonString = message!!.payload.decodeToString()
        // A payload that is not a JSON object is kept whole as the raw data text.
        val root = try {
            JSONObject(payloadJsonString)
        } catch (e: JSONException) {
            JSONObject().put("data", payloadJsonString)
        }
        // optString gives an empty string for a missing key, so a payload "hello" yields type ""
        // and data "hello".
        val type: String = root.optString("type")
        var data: String = root.optString("data")

        try {
            val jsonObject = JsonUtils.parseJsonObject(data.toString())
            data = JsonUtils.toJsonString(jsonObject)
        } catch (e: Exception) {
            data = data.toString()
        }

        val newItem = MqttEvent(SpannableString(topic), SpannableString(type), SpannableString(data), eventId = ArrayListStreamStore.nextId)
        ArrayListStreamStore.nextId++

        ArrayListStreamStore.totalCount++
        ArrayListStreamStore.unreadCount++

        ArrayListStreamStore.allItems.add(0, newItem)
        // Inserting at index 0 keeps the newest event first in both lists.
        ArrayListStreamStore.unreadItems.add(0, newItem)

        ArrayListStreamStore.allItemsLiveData.postValue(ArrayListStreamStore.allItems)
        ArrayListStreamStore.unreadItemsLiveData.postValue(ArrayListStreamStore.unreadItems)

        ArrayListStreamStore.totalCountLiveData.postValue(ArrayListStreamStore.totalCount)
        ArrayListStreamStore.unreadCountLiveData.postValue(ArrayListStreamStore.unreadCount)
    }
}
