/*
 * Holds an icon, a popup title and a list of popup subtitle lines, mapped from JSON by Gson and
 * passed as a Parcelable. It is a plain class rather than a data class, so it has no generated
 * equals, hashCode or copy, and two instances with equal fields are not equal.
 */
package com.application.services.partner.offer.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MenuItemSelectionInfoSection(
    @Expose
    @SerializedName("icon")
    val icon: String?,
    @Expose
    @SerializedName("popup_title")
    val popupTitle: String?,
    @Expose
    @SerializedName("popup_subtitle_list")
    val popupSubtitleList: List<String>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(popupTitle)
        // Uses Parcel's built-in string list format, which createStringArrayList reads back, with
        // a null list returning as null.
        parcel.writeStringList(popupSubtitleList)
    }

    companion object CREATOR : Parcelable.Creator<MenuItemSelectionInfoSection> {
        override fun createFromParcel(parcel: Parcel): MenuItemSelectionInfoSection {
            return MenuItemSelectionInfoSection(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<MenuItemSelectionInfoSection?> {
            return arrayOfNulls(size)
        }
    }
}
