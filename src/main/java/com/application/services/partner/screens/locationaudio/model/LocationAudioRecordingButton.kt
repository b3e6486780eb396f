/*
 * Gson and Parcelable model for the record button: three state strings named new, pressed and
 * released, plus mic and delete icon strings. Only pressed, through pressedLabel, and the two
 * icons are readable from outside. Parcelling writes and reads the five strings in one fixed
 * order, and RecordAudioInstruction nests this button inside its own parcel by calling
 * writeToParcel and CREATOR directly.
 */
package com.application.services.partner.screens.locationaudio.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationAudioRecordingButton(
    @Expose
    @SerializedName("new")
    private val new: String?,
    @Expose
    @SerializedName("pressed")
    private val pressed: String?,
    @Expose
    @SerializedName("released")
    private val released: String?,
    @Expose
    @SerializedName("mic_icon")
    val micIcon: String?,
    @Expose
    @SerializedName("delete_icon")
    val deleteIcon: String?
) : Parcelable {

    /** The record button's label while it is held. */
    val pressedLabel: String?
        get() = pressed

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationAudioRecordingButton) return false
        if (new != other.new) return false
        if (pressed != other.pressed) return false
        if (released != other.released) return false
        if (micIcon != other.micIcon) return false
        return deleteIcon == other.deleteIcon
    }

    /**
     * Same field order as equals, each step multiplying by 31 and adding the field's hash, or 0
     * for null.
     */
    override fun hashCode(): Int {
        var result = new?.hashCode() ?: 0
        result = 31 * result + (pressed?.hashCode() ?: 0)
        result = 31 * result + (released?.hashCode() ?: 0)
        result = 31 * result + (micIcon?.hashCode() ?: 0)
        result = 31 * result + (deleteIcon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LocationAudioRecordingButton(new=$new, pressed=$pressed, released=$released, micIcon=$micIcon, deleteIcon=$deleteIcon)"
    }

    /**
     * Writes the five strings in constructor order; createFromParcel reads them back in that same
     * order, so reordering either side silently swaps fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(new)
        parcel.writeString(pressed)
        parcel.writeString(released)
        parcel.writeString(micIcon)
        parcel.writeString(deleteIcon)
    }

    /**
     * Nothing special such as a file descriptor is written, so the contents flags are 0.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LocationAudioRecordingButton> {
        /**
         * Reads the strings in the order writeToParcel wrote them; Kotlin evaluates these
         * arguments left to right, and null strings survive because writeString and readString
         * carry null.
         */
        override fun createFromParcel(parcel: Parcel): LocationAudioRecordingButton = LocationAudioRecordingButton(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Supplies an array of the requested size for the platform, with every slot starting null.
         */
        override fun newArray(size: Int): Array<LocationAudioRecordingButton?> = arrayOfNulls(size)
    }
}
