/*
 * Wraps a single tooltip with its id, content and configuration, Gson-mapped and compared by
 * value.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * data has the fixed type TooltipDataType2, unlike GenericTooltipDeserializer, which picks the
 * class from a type key at runtime.
 */
class ToolTipData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("data") @Expose val data: TooltipDataType2? = null,
    @SerializedName("config") @Expose val config: ToolTipConfigData? = null)
    : Serializable{

    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is ToolTipData) return false

        if (id != other.id) { return false }
        if (data != other.data) { return false }
        if (config != other.config) { return false }

        return true
    }

    override fun hashCode(): Int {
        // A null property adds 0, so a tooltip with only id set hashes to 31 * 31 times the id's
        // hash.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (config?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ToolTipData(id=$id, data=$data, config=$config)"
    }

}
