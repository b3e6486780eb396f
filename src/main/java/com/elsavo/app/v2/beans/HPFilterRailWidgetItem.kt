/*
 * Represents one filter rail entry with an id, title, subtitle, selection state and impression
 * tracking data, mapped by Gson from JSON and copied through an Android Parcel. The two text
 * fields go as Java-serialized objects and the rest as strings or flag-prefixed values, and
 * createFromParcel reads them in the order writeToParcel wrote them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2

data class HPFilterRailWidgetItem(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Title")
    val title: TextData2? = null,
    @SerializedName("SubTitle")
    val subTitle: TextData2? = null,
    @SerializedName("IsSelected")
    val isSelected: Boolean? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeSerializable(title)
        writeSerializable(subTitle)
        // isSelected is a nullable Boolean, so it takes a 0 flag when null, otherwise a 1 flag
        // followed by 1 or 0 for the value.
        when (isSelected) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if (isSelected) 1 else 0)
            }
        }
        // A 1 flag is followed by the tracking data's own parcel output, which
        // ImpressionTrackingData.CREATOR reads back.
        when (impressionTrackingData) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                impressionTrackingData.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPFilterRailWidgetItem> = object : Parcelable.Creator<HPFilterRailWidgetItem> {
            override fun createFromParcel(source: Parcel): HPFilterRailWidgetItem = HPFilterRailWidgetItem(
                source.readString(),
                source.readSerializable() as TextData2?,
                source.readSerializable() as TextData2?,
                source.readInt().let { if (it == 0) null else source.readInt() != 0 },
                source.readInt().let { if (it == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(source) }
            )
            override fun newArray(size: Int): Array<HPFilterRailWidgetItem?> = arrayOfNulls(size)
        }
    }
}
