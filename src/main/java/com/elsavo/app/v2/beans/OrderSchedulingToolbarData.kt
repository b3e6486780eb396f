/*
 * Gathers what a toolbar needs, a prefix icon, title, background color, corner radius settings and
 * a top container, mapped from JSON by Gson and written to a Parcel by hand. Icon, title and color
 * go through Java serialization, and the radius settings and top container are nested parcel
 * records, each behind a 0 or 1 flag. Reading and writing follow one fixed field order, so adding
 * a field means changing both sides at the same position.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import kotlinx.parcelize.parcelableCreator

data class OrderSchedulingToolbarData(
        @SerializedName("PrefixIcon")
    val prefixIcon: IconData?=null,
        @SerializedName("Title")
    val title: TextData2?=null,
        @SerializedName("BgColor")
    val bgColor: ColorData?=null,
        @SerializedName("RadiusParams")
    val radiusParams: RadiusParams?=null,
        @SerializedName("TopContainer")
    val topContainer: OrderSchedulingTopContainerData?=null
    ):Parcelable {
    override fun describeContents() = 0

    @Suppress("SpellCheckingInspection")
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(prefixIcon)
        out.writeSerializable(title)
        out.writeSerializable(bgColor)
        if (radiusParams == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            radiusParams.writeToParcel(out, flags)
        }
        // The top container writes itself inline with the same flags value and is rebuilt through
        // OrderSchedulingTopContainerData.CREATOR, so its layout must match that creator.
        if (topContainer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            topContainer.writeToParcel(out, flags)
        }
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderSchedulingToolbarData> = object : Parcelable.Creator<OrderSchedulingToolbarData> {
            override fun createFromParcel(source: Parcel): OrderSchedulingToolbarData = OrderSchedulingToolbarData(
                source.readSerializable() as IconData?,
                source.readSerializable() as TextData2?,
                source.readSerializable() as ColorData?,
                source.readInt().let { if (it == 0) null else parcelableCreator<RadiusParams>().createFromParcel(source) },
                source.readInt().let { if (it == 0) null else OrderSchedulingTopContainerData.CREATOR.createFromParcel(source) }
            )
            override fun newArray(size: Int): Array<OrderSchedulingToolbarData?> = arrayOfNulls(size)
        }
    }
}
