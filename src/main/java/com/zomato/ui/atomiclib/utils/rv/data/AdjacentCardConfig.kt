/*
 * Holds optional tilt angle, blur radius and transparency values for adjacent cards, filled by
 * Gson from snake_case keys. Each value is null when it is not set. Equality and hashing cover all
 * three fields by value, so two configs with the same numbers compare equal.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AdjacentCardConfig(
    @Expose
    @SerializedName("tilt_angle")
    private val tiltAngle: Float? = null,
    @Expose
    @SerializedName("blur_radius")
    private val blurRadius: Float? = null,
    @Expose
    @SerializedName("transparency")
    private val transparency: Float? = null
) : Serializable {
    fun getBlurRadius(): Float? {
        return blurRadius
    }

    fun getTiltAngle(): Float? {
        return tiltAngle
    }

    fun getTransparency(): Float? {
        return transparency
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdjacentCardConfig) return false

        if (this.tiltAngle != other.tiltAngle) return false

        if (this.blurRadius != other.blurRadius) return false

        if (this.transparency != other.transparency) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null value returns 0, so a config with all fields null hashes to
        // 0.
        var result = this.tiltAngle.hashCode()
        result = 31 * result + this.blurRadius.hashCode()
        result = 31 * result + this.transparency.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdjacentCardConfig(tiltAngle=$tiltAngle, blurRadius=$blurRadius, transparency=$transparency)"
    }
}
