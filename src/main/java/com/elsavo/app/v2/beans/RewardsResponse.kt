/*
 * Wraps the rail that Gson parses from the "Rail" key, and parcels it as a presence int followed,
 * when that int is 1, by the RewardRail fields. RewardRail.CREATOR reads those fields straight
 * from the same parcel, so they must follow the flag with nothing in between.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RewardsResponse(
    @SerializedName("Rail")
    val rewardRail: RewardRail?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (rewardRail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rewardRail.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardsResponse> {
        override fun createFromParcel(parcel: Parcel): RewardsResponse {
            return RewardsResponse(
                if (parcel.readInt() == 0) null else RewardRail.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RewardsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
