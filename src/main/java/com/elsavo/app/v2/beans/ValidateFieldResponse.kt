/*
 * Middle layer of the validation result: holds the optional message object found under the
 * "message" key and parcels it inline behind a presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateFieldResponse(
        @SerializedName("message") val validateFieldResponseMessage: ValidateFieldResponseMessage?) : Parcelable {
    /**
     * Reads the flag written by writeToParcel, then lets ValidateFieldResponseMessage.CREATOR read
     * the data that follows from the same position. Nothing may be written between the flag and
     * the nested message.
     */
    private constructor(parcel: Parcel) :
            this(
                    if (parcel.readInt() == 0) null else ValidateFieldResponseMessage.CREATOR.createFromParcel(parcel)) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidateFieldResponse?> = object : Parcelable.Creator<ValidateFieldResponse?> {
            override fun createFromParcel(source: Parcel): ValidateFieldResponse? {
                return ValidateFieldResponse(source!!)
            }

            override fun newArray(size: Int): Array<ValidateFieldResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (validateFieldResponseMessage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            validateFieldResponseMessage.writeToParcel(dest, flags)
        }
    }
}
