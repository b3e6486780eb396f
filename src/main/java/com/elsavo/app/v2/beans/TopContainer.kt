/*
 * Holds a header block of three styled texts, an optional action and a popup message, filled by
 * Gson and parcelled to pass between Android components. The three TextData2 values go through
 * Java serialization, the action through its own Parcelable methods, and the message as a plain
 * string. createFromParcel must read these values in exactly the order writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.text.TextData2

data class TopContainer(

    @SerializedName("title")
    val title: TextData2? = null,

    @SerializedName("subtitle1")
    val subtitle1: TextData2? = null,

    @SerializedName("subtitle2")
    val subtitle2: TextData2? = null,

    @SerializedName("subtitleAction")
    val subtitleAction: CTAAction? = null,

    @SerializedName("InfoPopup")
    val infoPopupMessage: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeSerializable(title)
        parcel.writeSerializable(subtitle1)
        parcel.writeSerializable(subtitle2)
        parcel.writeParcelable(subtitleAction, p1)
        parcel.writeString(infoPopupMessage)
    }

    companion object CREATOR : Parcelable.Creator<TopContainer> {
        override fun createFromParcel(parcel: Parcel): TopContainer {
            return TopContainer(
                parcel.readSerializable() as TextData2?,
                parcel.readSerializable() as TextData2?,
                parcel.readSerializable() as TextData2?,
                parcel.readParcelable(TopContainer::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TopContainer?> {
            return arrayOfNulls(size)
        }
    }
}
