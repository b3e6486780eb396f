/*
 * Describes a verification state with an optional CTA, icon, validity flag and text, which Gson
 * maps from the "CTA", "Icon", "IsValid" and "Text" keys, and parcels them for Android. The CTA
 * goes through the generic Parcelable path, while the Boolean gets an int presence flag ahead of
 * its value.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class VerificationStatus(@SerializedName(value = "CTA") val CTA: CTA? = null,
                              @SerializedName(value = "Icon") val icon: String? = null,
                              @SerializedName(value = "IsValid") val isValid: Boolean? = null,
                              @SerializedName(value = "Text") val text: String? = null) : Parcelable {
    private constructor(parcel: Parcel) :
            this(
                    parcel.readParcelable(VerificationStatus::class.java.classLoader),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerificationStatus?> = object : Parcelable.Creator<VerificationStatus?> {
            override fun createFromParcel(source: Parcel): VerificationStatus? {
                return VerificationStatus(source!!)
            }

            override fun newArray(size: Int): Array<VerificationStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records the CTA's class name before its data, and writes a null marker
        // when CTA is null.
        dest.writeParcelable(CTA, flags)
        dest.writeString(icon)
        if (isValid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeByte(if (isValid == true) (1).toByte() else 0.toByte())
        }
        dest.writeString(text)
    }
}
