/*
 * Forms the body of an OTP submission: a source, the OTP string under the key "OtpNumber", and
 * optional plan data under "Data". It parcels the two strings first and then the plan data, which
 * sits behind a 0/1 presence flag with the plan's fields written inline.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PostOtpRequestBody(
    @SerializedName("Source")
    val source: String? = null,

    @SerializedName("OtpNumber")
    val otp: String? = null,

    @SerializedName("Data")
    val planData: SelectPlanData? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(otp)
        // presence flag, then the plan data itself
        if (planData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            planData.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PostOtpRequestBody> {
        override fun createFromParcel(parcel: Parcel): PostOtpRequestBody {
            // A zero flag gives null plan data. Otherwise SelectPlanData's CREATOR reads on from
            // the current position, so its layout must match what planData.writeToParcel wrote.
            return PostOtpRequestBody(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else SelectPlanData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PostOtpRequestBody?> {
            return arrayOfNulls(size)
        }
    }

}
