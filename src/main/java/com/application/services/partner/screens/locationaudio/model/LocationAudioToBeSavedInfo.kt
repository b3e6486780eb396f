/*
 * Gson model for recording a new audio: a title, a mic icon string and the recording instruction.
 * Title and mic icon are private, so callers reach only the instruction, through
 * recordAudioInstruction or instruction, which return the same value.
 */
package com.application.services.partner.screens.locationaudio.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationAudioToBeSavedInfo(
    @Expose
    @SerializedName("title")
    private val title: String?,
    @Expose
    @SerializedName("mic_icon")
    private val micIcon: String?,
    @Expose
    @SerializedName("record_audio_instruction")
    val recordAudioInstruction: RecordAudioInstruction?
) {

    /** The recording instruction, under the name the outlet screen reads it by. */
    val instruction: RecordAudioInstruction?
        get() = recordAudioInstruction

    /**
     * Equal when title, mic icon and instruction all match; the instruction is compared through
     * RecordAudioInstruction's field-by-field equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationAudioToBeSavedInfo) return false
        if (title != other.title) return false
        if (micIcon != other.micIcon) return false
        return recordAudioInstruction == other.recordAudioInstruction
    }

    /**
     * Mixes the three fields in order by 31, treating null as 0.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (micIcon?.hashCode() ?: 0)
        result = 31 * result + (recordAudioInstruction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LocationAudioToBeSavedInfo(title=$title, micIcon=$micIcon, recordAudioInstruction=$recordAudioInstruction)"
    }
}
