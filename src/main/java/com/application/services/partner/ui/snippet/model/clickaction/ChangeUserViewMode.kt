/*
 * A parcelable click action that asks for a user view mode change. It carries flags for refreshing
 * home and for sending a res id in requests, plus a deeplink to open after the refresh, and its
 * parcel code is written by hand.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChangeUserViewMode(
    @SerializedName("view_mode") @Expose val viewMode: String? = null,
    @SerializedName("should_refresh_home") @Expose val shouldRefreshHome: Boolean = false,
    @SerializedName("post_refresh_deeplink") @Expose val postRefreshDeeplink: String? = null,
    @SerializedName("send_res_id_in_requests") @Expose val sendResIdInRequests: Boolean = false,
) : Parcelable {
    /**
     * Booleans are written as the ints 1 or 0. The order of these writes must match the order of
     * reads in createFromParcel, or fields will be read into the wrong slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(viewMode)
        parcel.writeInt(if (shouldRefreshHome) 1 else 0)
        parcel.writeString(postRefreshDeeplink)
        parcel.writeInt(if (sendResIdInRequests) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android finds the static CREATOR field that
     * Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<ChangeUserViewMode> {
        override fun createFromParcel(parcel: Parcel): ChangeUserViewMode {
            // Reads fields in the same order as writeToParcel. Any nonzero int becomes true, so a
            // written 1 reads back as true and a 0 reads back as false.
            return ChangeUserViewMode(parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ChangeUserViewMode?> {
            return arrayOfNulls(size)
        }
    }
}
