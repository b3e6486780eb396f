/*
 * Wraps the "response" JSON object in a Parcelable envelope. The parcel holds a presence int,
 * which is 0 for a null response and otherwise 1 followed by the RewardsResponse record.
 * createFromParcel reads that int first to decide whether to decode the nested response.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RewardsPOJO(
    @SerializedName("response")
    val response: RewardsResponse?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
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

    companion object CREATOR : Parcelable.Creator<RewardsPOJO> {
        override fun createFromParcel(parcel: Parcel): RewardsPOJO {
            return RewardsPOJO(
                if (parcel.readInt() == 0) null else RewardsResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RewardsPOJO?> {
            return arrayOfNulls(size)
        }
    }

}
