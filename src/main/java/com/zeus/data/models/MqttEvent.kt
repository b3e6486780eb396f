/*
 * Wraps one MQTT message as a StreamItem tagged MQTT, keeping its topic, type and payload as
 * SpannableStrings. filter stores the query and hands it with all three texts to
 * JsonUtils.clearSpans before returning the same instance. matches checks topic, payload and type
 * case-insensitively.
 */
package com.zeus.data.models

import android.text.SpannableString
import com.google.gson.JsonObject
import com.zeus.data.EventTag
import com.zeus.data.interfaces.StreamItem
import com.zeus.utils.JsonUtils
import org.json.JSONException

data class MqttEvent(
    val mqttTopic: SpannableString,
    val mqttType: SpannableString,
    val mqttData: SpannableString,
    private val eventId: Long,
    override val timestamp: Long = System.currentTimeMillis()
) : StreamItem {

    /**
     * Lives outside the constructor, so equals, hashCode and copy ignore it, and two messages that
     * differ only in query compare equal.
     */
    var query: String = ""

    override val id: Long get() = eventId
    override val tag: EventTag get() = EventTag.MQTT

    override fun filter(query: String): StreamItem {
        this.query = query
        JsonUtils.clearSpans(query, mqttTopic, mqttData, mqttType)
        return this
    }

    override fun matches(query: String): Boolean {
        return mqttTopic.contains(query, ignoreCase = true) ||
                mqttData.contains(query, ignoreCase = true) ||
                mqttType.contains(query, ignoreCase = true)
    }

    override fun hasSameQuery(other: StreamItem): Boolean {
        return this.query == (other as? MqttEvent)?.query
    }

    /**
     * mqttData is parsed into a nested object; when that raises a JSONException, the plain payload
     * text is returned without the topic or type.
     */
    override fun toString(): String {
        return try {
            val json = JsonObject().apply {
                addProperty("mqttTopic", mqttTopic.toString())
                addProperty("mqttType", mqttType.toString())
                add("mqttData", JsonUtils.parseJsonObject(mqttData.toString()))
            }
            JsonUtils.toJsonString(json)
        } catch (e: JSONException) {
            mqttData.toString()
        }
    }
}
