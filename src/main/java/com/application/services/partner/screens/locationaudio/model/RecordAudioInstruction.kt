/*
 * Gson and Parcelable model for the recording instruction: four texts including an image URL, the
 * nested recording button, and min and max seconds values. It is parcelled field by field, with a
 * 0 or 1 presence marker ahead of each nullable non-string value so null can be restored on
 * reading. Equality and hashing cover all seven fields, relying on LocationAudioRecordingButton's
 * own equals and hashCode for the nested button.
 */
package com.application.services.partner.screens.locationaudio.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RecordAudioInstruction(
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("subtitle")
    val subtitle: String?,
    @Expose
    @SerializedName("image_url")
    val imageUrl: String?,
    @Expose
    @SerializedName("audio_len_text")
    val audioLenText: String?,
    @Expose
    @SerializedName("recording_button")
    val recordingButton: LocationAudioRecordingButton?,
    @Expose
    @SerializedName("min_seconds")
    val minSeconds: Int?,
    @Expose
    @SerializedName("max_seconds")
    val maxSeconds: Int?
) : Parcelable {

    /**
     * Equal only when all seven fields match, two nulls counting as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordAudioInstruction) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (imageUrl != other.imageUrl) return false
        if (audioLenText != other.audioLenText) return false
        if (recordingButton != other.recordingButton) return false
        if (minSeconds != other.minSeconds) return false
        return maxSeconds == other.maxSeconds
    }

    /**
     * Order-dependent mix of all seven fields by 31, null adding 0; an Int hashes to itself, so
     * minSeconds 5 with everything else null gives 5, then 5 * 31 = 155 after maxSeconds.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (audioLenText?.hashCode() ?: 0)
        result = 31 * result + (recordingButton?.hashCode() ?: 0)
        result = 31 * result + (minSeconds?.hashCode() ?: 0)
        result = 31 * result + (maxSeconds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecordAudioInstruction(title=$title, subtitle=$subtitle, imageUrl=$imageUrl, audioLenText=$audioLenText, recordingButton=$recordingButton, minSeconds=$minSeconds, maxSeconds=$maxSeconds)"
    }

    /**
     * Strings go first in constructor order, then each nullable non-string value behind a marker:
     * 0 for null, or 1 followed by the value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(imageUrl)
        parcel.writeString(audioLenText)
        // The button is written inline through its own writeToParcel rather than as a Parcelable
        // object, so reading must call its CREATOR directly, as createFromParcel does.
        if (recordingButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recordingButton.writeToParcel(parcel, flags)
        }
        // A plain int slot cannot hold null, hence the marker; minSeconds 10 is written as 1 then
        // 10, while null is a single 0.
        if (minSeconds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minSeconds)
        }
        // Same marker scheme as minSeconds; this is the last value, so the reader ends here too.
        if (maxSeconds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxSeconds)
        }
    }

    /**
     * Nothing special such as a file descriptor is written, so the contents flags are 0.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecordAudioInstruction> {
        /**
         * Reads in exactly the write order, as Kotlin evaluates arguments left to right; each
         * marker is read before its value and a 0 skips the value read, keeping the parcel
         * position aligned with writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): RecordAudioInstruction = RecordAudioInstruction(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else LocationAudioRecordingButton.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        /**
         * Supplies an array of the requested size for the platform, with every slot starting null.
         */
        override fun newArray(size: Int): Array<RecordAudioInstruction?> = arrayOfNulls(size)
    }
}
