/*
 * Holds a map marker's circle settings, which Gson reads from the radius, fill_color and
 * stroke_color keys. It defines value equality, hashing and a string form over those three fields.
 */
package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorWithAlphaData
import java.io.Serializable

class MarkerCircleData(@Expose @SerializedName("radius") private val radius: Int?,
                       @Expose @SerializedName("fill_color") private val fillColor: ColorWithAlphaData?,
                       @Expose @SerializedName("stroke_color") private val strokeColor: ColorWithAlphaData?) : Serializable {
    /**
     * Two instances are equal only when the radius and both colors match, and a null on both sides
     * counts as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MarkerCircleData) return false

        if (radius != other.radius) return false
        if (fillColor != other.fillColor) return false
        if (strokeColor != other.strokeColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three field hashes with the usual 31 multiplier and uses 0 for a null, so
        // equal objects always hash alike.
        var result = radius?.hashCode() ?: 0
        result = 31 * result + (fillColor?.hashCode() ?: 0)
        result = 31 * result + (strokeColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MarkerCircleData(radius=$radius, fillColor=$fillColor, strokeColor=$strokeColor)"
    }
}
