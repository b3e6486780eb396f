/*
 * Holds an active icon, an inactive icon and an optional selection flag, as filled by Gson from
 * JSON. It moves them through Parcels with a flag-prefixed layout that the Parcel constructor and
 * writeToParcel must keep in step, and turns them into render data through toRenderData.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.viewrenderers.TwoStateIconData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TwoStateIconConfig(
    @SerializedName("active_icon")
    @Expose
    val activeIcon: IconConfig? = null,
    @SerializedName("inactive_icon")
    @Expose
    val inactiveIcon: IconConfig? = null,
    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean? = null
) : BaseSnippetConfig(), Parcelable {
    /**
     * isSelected is read with two ints: a first 0 gives null, and otherwise a second int decides
     * the value, with non-zero meaning true and 0 meaning false.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<IconConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<IconConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (activeIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            activeIcon.writeToParcel(parcel, flags)
        }
        if (inactiveIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            inactiveIcon.writeToParcel(parcel, flags)
        }
        // Encodes the nullable Boolean as null → 0, false → 1 then 0, and true → 1 then 1,
        // matching the two reads in the Parcel constructor.
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Converts each icon with toIconData and keeps null for a missing icon. isSelected is passed
     * through unchanged, including null.
     */
    fun toRenderData() = TwoStateIconData(
        activeIcon?.toIconData(),
        inactiveIcon?.toIconData(),
        isSelected
    )

    companion object CREATOR : Parcelable.Creator<TwoStateIconConfig> {
        override fun createFromParcel(parcel: Parcel): TwoStateIconConfig {
            return TwoStateIconConfig(parcel)
        }

        override fun newArray(size: Int): Array<TwoStateIconConfig?> {
            return arrayOfNulls(size)
        }
    }
}
