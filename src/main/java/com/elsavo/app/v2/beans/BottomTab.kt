/*
 * Describes one tab with a title, two image strings, a badge CTA and an action, parsed by Gson and
 * Parcelable for transfer between Android components. The badge is a var, so it can be replaced
 * after parsing. A parcel holds whichever badge was set at the moment writeToParcel ran.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction

data class BottomTab(
    @field:SerializedName("Title") val title: String? = null,
    @field:SerializedName("Image") val image: String? = null,
    @field:SerializedName("SelectedImage") val selectedImage: String? = null,
    @field:SerializedName("Badge") var badge: CTA? = null,
    @field:SerializedName("Action") val action: CTAAction? = null,
) : Parcelable {
    /**
     * The order matches writeToParcel: three strings first, then badge and action, both read
     * through readParcelable with this class's loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(BottomTab::class.java.classLoader),
        parcel.readParcelable(BottomTab::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(image)
        dest.writeString(selectedImage)
        dest.writeParcelable(badge, flags)
        dest.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomTab> {
        override fun createFromParcel(parcel: Parcel): BottomTab {
            return BottomTab(parcel)
        }

        override fun newArray(size: Int): Array<BottomTab?> {
            return arrayOfNulls(size)
        }
    }
}
