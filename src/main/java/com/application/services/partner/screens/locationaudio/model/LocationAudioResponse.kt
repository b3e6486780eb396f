/*
 * Gson wrapper around the location audio payload under the "data" key, which locationAudio also
 * returns; equality, hash and text form depend on that payload alone, with a null payload hashing
 * to 0.
 */
package com.application.services.partner.screens.locationaudio.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationAudioResponse(
    @Expose
    @SerializedName("data")
    val data: LocationAudioData2?
) {

    /** The payload under the name the outlet screen reads it by. */
    val locationAudio: LocationAudioData2?
        get() = data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationAudioResponse) return false
        return data == other.data
    }

    override fun hashCode(): Int = data?.hashCode() ?: 0

    override fun toString(): String = "LocationAudioResponse(data=$data)"
}
