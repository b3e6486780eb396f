/*
 * Carries Gson-mapped item animation settings: a duration, an AnimatorType and a scroll offset.
 * The scroll offset defaults to 0.9f when it is left out of the constructor call. All three fields
 * are private, and equals and hashCode compare every field.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ItemAnimatorData(
    @Expose
    @SerializedName("duration")
    private val duration: Long? = null,

    @Expose
    @SerializedName("type")
    private val type: AnimatorType? = null,

    @Expose
    @SerializedName("scroll_offset")
    private val scrollOffset: Float? = 0.9f

): Serializable{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemAnimatorData) return false

        if (this.duration != other.duration) return false

        if (this.type != other.type) return false

        if (this.scrollOffset != other.scrollOffset) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0. For example, duration 2 with the other fields null gives
        // (31*2+0)*31+0 = 1922.
        var result = this.duration.hashCode()
        result = 31 * result + this.type.hashCode()
        result = 31 * result + this.scrollOffset.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemAnimatorData(duration=$duration, type=$type, scrollOffset=$scrollOffset)"
    }

}
