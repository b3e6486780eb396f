/*
 * Gson model for the location audio payload: a voice instructions flag, whether audio is saved,
 * the saved audio's info and the info for recording a new one. The flag is private and has no
 * getter, yet it still takes part in equals, hashCode and toString, so two payloads differing only
 * in it are unequal.
 */
package com.application.services.partner.screens.locationaudio.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationAudioData2(
    @Expose
    @SerializedName("is_voice_instructions_enabled")
    private val isVoiceInstructionsEnabled: Boolean?,
    @Expose
    @SerializedName("is_saved")
    val isSaved: Boolean?,
    @Expose
    @SerializedName("saved_info")
    val savedInfo: LocationAudioSavedInfo?,
    @Expose
    @SerializedName("to_be_saved")
    val toBeSavedInfo: LocationAudioToBeSavedInfo?
) {

    /** The info for recording a new audio, under the name the outlet screen reads it by. */
    val recordAudio: LocationAudioToBeSavedInfo?
        get() = toBeSavedInfo

    /**
     * Equal only when all four fields match, with two nulls counting as a match; nested infos
     * compare through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationAudioData2) return false
        if (isVoiceInstructionsEnabled != other.isVoiceInstructionsEnabled) return false
        if (isSaved != other.isSaved) return false
        if (savedInfo != other.savedInfo) return false
        return toBeSavedInfo == other.toBeSavedInfo
    }

    /**
     * Mixes the fields in declaration order with multiplier 31 and null as 0, so equal instances
     * hash equally; all four null gives 0.
     */
    override fun hashCode(): Int {
        var result = isVoiceInstructionsEnabled?.hashCode() ?: 0
        result = 31 * result + (isSaved?.hashCode() ?: 0)
        result = 31 * result + (savedInfo?.hashCode() ?: 0)
        result = 31 * result + (toBeSavedInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LocationAudioData(isVoiceInstructionsEnabled=$isVoiceInstructionsEnabled, isSaved=$isSaved, savedInfo=$savedInfo, toBeSavedInfo=$toBeSavedInfo)"
    }
}
