/*
 * Holds the terms, privacy and code-of-conduct entries that Gson reads from the "tos", "privacy"
 * and "code_of_conduct" keys, and makes them Parcelable. Each nullable member is written as an int
 * presence flag, followed by its own parcel contents when present. createFromParcel reads each
 * flag and then the content in the same order.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TosData(
        @Expose @SerializedName("tos") val termsInfo: TermsInfo?,
        @Expose @SerializedName("privacy") val privacyInfo: PrivacyInfo?,
        @Expose @SerializedName("code_of_conduct") val codeOfConductInfo:CodeOfConductInfo?
): Parcelable {
    /**
     * Flag 0 means null and flag 1 means the object follows. For example, with only privacyInfo
     * set the parcel holds 0, 1, the privacy fields, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (termsInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            termsInfo.writeToParcel(parcel, flags)
        }

        if (privacyInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            privacyInfo.writeToParcel(parcel, flags)
        }

        if (codeOfConductInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            codeOfConductInfo.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TosData> {
            // Kotlin evaluates constructor arguments left to right, so each readInt takes the next
            // presence flag in write order. Reordering either side would misread the stream.
            override fun createFromParcel(parcel: Parcel): TosData {
                return TosData(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            TermsInfo.CREATOR.createFromParcel(parcel)
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            PrivacyInfo.CREATOR.createFromParcel(parcel)
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            CodeOfConductInfo.CREATOR.createFromParcel(parcel)
                        }
                )
            }

            override fun newArray(size: Int): Array<TosData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
