/*
 * Holds a key, a value and a config id from JSON and compares instances on all three. Two
 * instances with the same strings are equal and share a hash code.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DisplaySubtitleInfoData(
    @Expose @SerializedName("key") private val key: String? = null,
    @Expose @SerializedName("value") private val value: String? = null,
    @Expose @SerializedName("config_id") private val configId: String? = null
) : Serializable {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is DisplaySubtitleInfoData) return false
        val data = o as DisplaySubtitleInfoData
        // Each check treats two nulls as equal and a null against a string as different.
        if (if (key != null) key != data.key else data.key != null) return false
        if (if (value != null) value != data.value else data.value != null) return false
        return if (configId != null) configId == data.configId else data.configId == null
    }

    override fun hashCode(): Int {
        // For example, key "a" (hash 97) with a null value and a null config id gives
        // (97*31+0)*31+0 = 93217.
        var result = if (key != null) key.hashCode() else 0
        result = 31 * result + if (value != null) value.hashCode() else 0
        result = 31 * result + if (configId != null) configId.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "DisplaySubtitleInfoData(key=$key, value=$value, configId=$configId)"
    }
}
