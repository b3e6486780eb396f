/*
 * Holds an impression action: the usual ActionItemData fields plus an optional delay, read from
 * JSON by ImpressionActionItemJsonDeserializer through the JsonAdapter annotation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

@JsonAdapter(ImpressionActionItemJsonDeserializer::class)
class ImpressionActionData(
    @field:Expose
    @field:SerializedName("delay")
    var delay: Long? = null,
) : ActionItemData() {
    /**
     * Has no Expose or SerializedName, and the deserializer never sets it, so it stays null unless
     * assigned in code.
     */
    @JvmField
    var enabled: Boolean? = null

    /**
     * Hash and equality look only at delay, so two instances with equal delays but different
     * action data compare equal.
     */
    override fun hashCode(): Int {
        return delay.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImpressionActionData) return false
        if (delay != other.delay) return false
        return true
    }

    override fun toString(): String = "ImpressionActionData(delay=$delay)"

    companion object
}
