/*
 * Holds the intro screen's image URL, title, tip list and two button labels, and parcels them
 * field by field. writeToParcel and the Parcel constructor must keep the same order. Because the
 * tip list may hold null elements, each element gets its own 0 or 1 flag after the list's presence
 * flag and size.
 */
package com.application.services.partner.menu.menuscore.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.TextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MenuScoreIntro(
    @SerializedName("imageUrl") @Expose val imageUrl: String?,
    @SerializedName("title") @Expose val title: TextConfig?,
    @SerializedName("tipInfoList") @Expose val tipInfoList: List<MenuIntroTipData?>?,
    @SerializedName("positiveBtnText") @Expose val positiveBtnText: String?,
    @SerializedName("negativeBtnText") @Expose val negativeBtnText: String?
) : Parcelable {
    /**
     * A list written as 1, 2, 0, 1 followed by one tip comes back with two entries, null and then
     * the parsed MenuIntroTipData.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(MenuScoreIntro::class.java.classLoader),
        parcel.readInt().takeIf { it != 0 }?.let {
            mutableListOf<MenuIntroTipData?>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readInt().takeIf { it != 0 }?.let { MenuIntroTipData.CREATOR.createFromParcel(parcel) })
                }
            }
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeParcelable(title, flags)
        tipInfoList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // A null element writes only 0, so the reader adds null without calling the tip
            // creator.
            it.forEach { data ->
                if(data==null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    data.writeToParcel(parcel,flags)
                }
            }
        }?: parcel.writeInt(0)
        parcel.writeString(positiveBtnText)
        parcel.writeString(negativeBtnText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuScoreIntro> {
        override fun createFromParcel(parcel: Parcel): MenuScoreIntro {
            return MenuScoreIntro(parcel)
        }

        override fun newArray(size: Int): Array<MenuScoreIntro?> {
            return arrayOfNulls(size)
        }
    }
}
