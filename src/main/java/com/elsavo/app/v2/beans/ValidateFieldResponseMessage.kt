/*
 * Innermost layer of the validation result, carrying one message string from the "message" key.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateFieldResponseMessage(
        @SerializedName("message") val message: String?) : Parcelable {
    private constructor(parcel: Parcel) :
            this(
                    parcel.readString()) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidateFieldResponseMessage?> = object : Parcelable.Creator<ValidateFieldResponseMessage?> {
            override fun createFromParcel(source: Parcel): ValidateFieldResponseMessage? {
                return ValidateFieldResponseMessage(source!!)
            }

            override fun newArray(size: Int): Array<ValidateFieldResponseMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The whole parcel form is this one string. writeString and readString carry a null
        // message as null, so no presence flag is needed.
        dest.writeString(message)
    }
}
