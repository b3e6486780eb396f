/*
 * Carries a background color and an optional border, mapped by Gson from BgColor and BorderData,
 * and copies them through an Android Parcel in a fixed field order that createFromParcel reads
 * back.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

data class HPFilterDataConfig(
    @SerializedName("BgColor")
    val bgColor: ColorData? = null,
    @SerializedName("BorderData")
    val borderData: HPBorderData? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(bgColor)
        // Flag 0 marks a null border; flag 1 means the border's own parcel data follows, which the
        // reader hands to HPBorderData.CREATOR.
        when (borderData) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                borderData.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPFilterDataConfig> = object : Parcelable.Creator<HPFilterDataConfig> {
            override fun createFromParcel(source: Parcel): HPFilterDataConfig = HPFilterDataConfig(
                source.readSerializable() as ColorData?,
                source.readInt().let { if (it == 0) null else HPBorderData.CREATOR.createFromParcel(source) }
            )
            override fun newArray(size: Int): Array<HPFilterDataConfig?> = arrayOfNulls(size)
        }
    }
}
