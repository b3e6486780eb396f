/*
 * Parses one instruction pill whose JSON carries an item_type string and a payload stored under a
 * key named after that type in lower case. The JsonAdapter annotation makes Gson decode this class
 * through the nested deserializer. That deserializer picks a target type from the item type and
 * keeps the decoded payload as untyped data. Equality and hashing cover both the type string and
 * the payload.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(DeliveryInstructionsPillData.DeliveryInstructionPillDeserializer::class)
class DeliveryInstructionsPillData constructor(
        @Expose
        @SerializedName("item_type")
        private val type: String? = null,
        val data: Any? = null) : Serializable {

    class DeliveryInstructionPillDeserializer : JsonDeserializer<DeliveryInstructionsPillData?> {

        /**
         * Gson comes from the shared providers. When the providers or their Gson are absent this
         * is null, and deserialize then returns an object whose type and data are both null.
         */
        val gson: Gson? = AtomicLibUtils.providers?.getGson()

        override fun deserialize(json: JsonElement?,
                                 typeOfT: Type?,
                                 context: JsonDeserializationContext?): DeliveryInstructionsPillData? {
            val jsonObject = json?.asJsonObject
            val type = gson?.fromJson<String>(jsonObject?.get("item_type"), String::class.java)
            // Matching ignores case. For example, an item_type of "Audio" becomes "audio", selects
            // the audio token and reads the payload from the "audio" key, while the stored type
            // keeps the original "Audio".
            val pillType = type?.lowercase(Locale.ROOT)
            val typeToken =
                    when(pillType) {
                        "audio" -> AudioPillTypeToken().type
                        "checkbox" -> CheckboxPillTypeToken().type
                        else -> null
                    }
            // An unknown or missing item type leaves the token null, so data stays null while the
            // raw type string is still kept in the result.
            var data: Any? = null
            if (typeToken != null) {
                // The payload sits under a key named after the lower-cased item type
                data = gson?.fromJson<Any>(pillType?.let { jsonObject?.get(it) }, typeToken)
            }
            return DeliveryInstructionsPillData(type, data)
        }
    }

    /**
     * These tokens carry the target classes for the two item types the deserializer recognises.
     */
    companion object{
        private class AudioPillTypeToken : TypeToken<LocationAudioData>()
        private class CheckboxPillTypeToken : TypeToken<ImageTextCheckBox3Data>()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryInstructionsPillData) return false

        if (type != other.type) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeliveryInstructionsPillData(type=$type, data=$data)"
    }
}
