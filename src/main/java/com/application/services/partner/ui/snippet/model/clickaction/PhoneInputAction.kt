/*
 * Holds the settings for a phone-number input, as parsed by Gson from JSON keys, and carries them
 * through an Android Parcel. equals and hashCode compare all seven properties, so two instances
 * built from the same JSON are equal even though the class is not a data class. writeToParcel and
 * CREATOR.createFromParcel share one positional format: four strings, two flagged ints, then the
 * title. Both methods must change together, because the parcel stores no field names.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a value missing from the JSON, or a null
 * written to the parcel, shows up as null here.
 */
class PhoneInputAction(
        @SerializedName("type")
        @Expose
        val type: String? = null,
        @SerializedName("phone_value")
        @Expose
        val phoneValue: String? = null,
        @SerializedName("code_value")
        @Expose
        val codeValue: String? = null,
        @SerializedName("identifier")
        @Expose
        val identifier: String? = null,
        @SerializedName("phone_max_length")
        @Expose
        val phoneMaxLength: Int? = null,
        @SerializedName("landline_max_length")
        @Expose
        val landlineMaxLength: Int? = null,
        @SerializedName("title")
        @Expose
        val title: String? = null
): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneInputAction) return false

        if (type != other.type) return false
        if (phoneValue != other.phoneValue) return false
        if (codeValue != other.codeValue) return false
        if (identifier != other.identifier) return false
        if (phoneMaxLength != other.phoneMaxLength) return false
        if (landlineMaxLength != other.landlineMaxLength) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Folds each property's hash in with multiplier 31, counting null as 0, so equal objects get
     * equal hashes; an instance with every property null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (phoneValue?.hashCode() ?: 0)
        result = 31 * result + (codeValue?.hashCode() ?: 0)
        result = 31 * result + (identifier?.hashCode() ?: 0)
        result = 31 * result + (phoneMaxLength?.hashCode() ?: 0)
        result = 31 * result + (landlineMaxLength?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PhoneInputAction(type=$type, phoneValue=$phoneValue, codeValue=$codeValue, identifier=$identifier, phoneMaxLength=$phoneMaxLength, landlineMaxLength=$landlineMaxLength, title=$title)"
    }

    /**
     * A return of 0 tells Android that the parcel holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the wire format that createFromParcel reads back, so a new
     * property needs the same position in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(phoneValue)
        parcel.writeString(codeValue)
        parcel.writeString(identifier)
        // nullable ints are written as a presence flag followed by the value
        if (phoneMaxLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(phoneMaxLength)
        }
        if (landlineMaxLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(landlineMaxLength)
        }
        // The title is written last, after both flagged ints, to match the final readString in
        // createFromParcel.
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<PhoneInputAction> {
        override fun createFromParcel(parcel: Parcel): PhoneInputAction {
            // Kotlin evaluates arguments left to right, so each flag int is read just before its
            // value. A flag of 0 gives null and reads no value. For example, phoneMaxLength 10 is
            // written as 1,10 and read back as 10.
            return PhoneInputAction(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<PhoneInputAction?> {
            return arrayOfNulls(size)
        }
    }
}
