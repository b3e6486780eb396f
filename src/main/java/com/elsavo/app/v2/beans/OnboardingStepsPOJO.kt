/*
 * Carries one Gson-mapped "response" object and copies it across a Parcel. writeToParcel writes an
 * int flag and then, only when the response exists, the nested response's own data. CREATOR reads
 * that same flag and hands the rest of the parcel to the nested creator, so both sides must stay
 * in step.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnboardingStepsPOJO(
    @SerializedName("response")
    val response: OnboardingStepsResponse? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag precedes the nested value
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0

    }

    companion object CREATOR : Parcelable.Creator<OnboardingStepsPOJO> {
        /**
         * Any nonzero flag is treated as present, though the writer only ever emits 0 or 1.
         */
        override fun createFromParcel(parcel: Parcel): OnboardingStepsPOJO {
            return OnboardingStepsPOJO(
                if (parcel.readInt() == 0) null else OnboardingStepsResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OnboardingStepsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
