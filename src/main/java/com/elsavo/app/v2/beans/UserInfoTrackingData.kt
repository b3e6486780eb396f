/*
 * Holds seven outlet, account and app fields that Gson maps from snake_case JSON keys, and lets
 * Android pass them between components as a Parcelable. writeToParcel and the private constructor
 * must keep the same field order: the two Int ids first, each as a presence flag then a value,
 * then five strings. Adding a field means changing both in step.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserInfoTrackingData(@SerializedName("outlet_id") val outletId: Int? = null,
                                @SerializedName("account_id") val accountId: Int? = null,
                                @SerializedName("warehouse_code") val warehouseCode: String? = null,
                                @SerializedName("outlet_status") val outletStatus: String? = null,
                                @SerializedName("app_mode") val appMode: String? = null,
                                @SerializedName("app_version") val appVersion: String? = null,
                                @SerializedName("app_source") val appSource: String? = null) : Parcelable {

   // Nullable ints are stored as a presence flag followed by the value
   private constructor(parcel: Parcel) : this(
           if (parcel.readInt() == 0) null else parcel.readInt(),
           if (parcel.readInt() == 0) null else parcel.readInt(),
           parcel.readString(),
           parcel.readString(),
           parcel.readString(),
           parcel.readString(),
           parcel.readString()) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoTrackingData?> = object : Parcelable.Creator<UserInfoTrackingData?> {
            override fun createFromParcel(source: Parcel): UserInfoTrackingData? {
                return UserInfoTrackingData(source)
            }

            override fun newArray(size: Int): Array<UserInfoTrackingData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id writes only flag 0, so the reader sees 0 and skips the value; an outletId of
        // 42 writes 1 and then 42.
        if (outletId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(outletId)
        }
        if (accountId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(accountId)
        }
        // The strings follow the ints in constructor order; writeString accepts null and
        // readString returns it as null.
        dest.writeString(warehouseCode)
        dest.writeString(outletStatus)
        dest.writeString(appMode)
        dest.writeString(appVersion)
        dest.writeString(appSource)
    }
}
