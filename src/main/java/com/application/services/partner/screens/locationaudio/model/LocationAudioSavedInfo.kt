/*
 * Gson model describing already saved audio: a title, a trash icon string and the audio URL. The
 * title is private, so outside code reads only trashIcon and audioUrl, yet title still counts in
 * equality, hashing and toString.
 */
package com.application.services.partner.screens.locationaudio.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationAudioSavedInfo(
    @Expose
    @SerializedName("title")
    private val title: String?,
    @Expose
    @SerializedName("trash_icon")
    val trashIcon: String?,
    @Expose
    @SerializedName("audio_url")
    val audioUrl: String?
) {

    /**
     * Equal only when title, trash icon and audio URL all match, two nulls counting as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationAudioSavedInfo) return false
        if (title != other.title) return false
        if (trashIcon != other.trashIcon) return false
        return audioUrl == other.audioUrl
    }

    /**
     * Fields combine in order with multiplier 31 and null as 0; all three null gives 0.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (trashIcon?.hashCode() ?: 0)
        result = 31 * result + (audioUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "LocationAudioSavedInfo(title=$title, trashIcon=$trashIcon, audioUrl=$audioUrl)"
}
