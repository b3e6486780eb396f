/*
 * Holds a reward widget's background and media URLs, title, subtitle, an optional Label state and
 * a title background colour, plus its type name and view-type number. writeToParcel and the Parcel
 * constructor must keep the same field order, with a 1/0 flag before the Label. copy() passes each
 * string through normalize, copies the Label and then hands the original to copyFrom.
 */
package com.elsavo.app.v2.widgets.hpreward

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.hpuikit.utilities.normalize
import com.elsavo.app.v2.beans.Label
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.parcelableCreator

data class HPRewardWidgetConfig(
        val bgImageURL: String? = null,
        val mediaURL: String? = null,
        val rewardTitle: String? = null,
        val subTitle: String? = null,
        val state: Label? = null,
        val titleBgColor: String? = null,
        private val type: String = "hp_reward_widget",
        private val typeInt: Int = 72,
) : HPWidgetConfig(), Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcelableCreator<Label>().createFromParcel(parcel) },
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt()
    )

    /**
     * type and typeInt are not passed, so the copy takes the defaults "hp_reward_widget" and 72.
     */
    override fun copy(): HPWidgetConfig = HPRewardWidgetConfig(
            bgImageURL.normalize(),
            mediaURL.normalize(),
            rewardTitle.normalize(),
            subTitle.normalize(),
            state?.copy(),
            titleBgColor.normalize()
    ).also {
        it.copyFrom(this)
    }

    override fun getViewType(): Int = typeInt

    override fun getTypeName(): String = type

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(bgImageURL)
            writeString(mediaURL)
            writeString(rewardTitle)
            writeString(subTitle)
            state?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeString(titleBgColor)
            writeString(type)
            writeInt(typeInt)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HPRewardWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPRewardWidgetConfig = HPRewardWidgetConfig(parcel)
        override fun newArray(size: Int): Array<HPRewardWidgetConfig?> = arrayOfNulls(size)
    }
}
