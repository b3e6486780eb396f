/*
 * Holds an image link and a styled title for an intro tip, parsed from JSON by Gson and sent
 * through a Parcel as the string followed by the TextConfig parcelable.
 */
package com.application.services.partner.menu.menuscore.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.TextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MenuIntroTipData(

    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String?,

    @Expose
    @SerializedName("title")
    val title: TextConfig?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeParcelable(title, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuIntroTipData> {
        override fun createFromParcel(parcel: Parcel): MenuIntroTipData {
            // This is the only decode path, since there is no separate parcel constructor, and it
            // reads the string before the TextConfig to match writeToParcel.
            return MenuIntroTipData(
                parcel.readString(),
                parcel.readParcelable(MenuIntroTipData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<MenuIntroTipData?> {
            return arrayOfNulls(size)
        }
    }

}
