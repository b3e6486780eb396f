/*
 * Wraps one optional ValidateFieldResponse so a validation result that Gson reads from the
 * "response" key can be parcelled; that response in turn nests a ValidateFieldResponseMessage.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateFieldPOJO(
        @SerializedName("response") val response: ValidateFieldResponse?) : Parcelable {
    private constructor(parcel: Parcel) :
            this(
                    if (parcel.readInt() == 0) null else ValidateFieldResponse.CREATOR.createFromParcel(parcel)) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidateFieldPOJO?> = object : Parcelable.Creator<ValidateFieldPOJO?> {
            override fun createFromParcel(source: Parcel): ValidateFieldPOJO? {
                return ValidateFieldPOJO(source!!)
            }

            override fun newArray(size: Int): Array<ValidateFieldPOJO?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 marks a missing response. Otherwise the response writes itself inline, and the
        // constructor reads the flag and then hands the same parcel to
        // ValidateFieldResponse.CREATOR.
        if (response == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            response.writeToParcel(dest, flags)
        }
    }
}
