/*
 * Describes one selectable GST option with its text, selection and input state, error text and
 * error CTA, read from JSON by Gson and carried between Android components as a Parcelable. The
 * var fields let selection, input and error state change after parsing. Each nullable Boolean is
 * parceled as a presence int followed by 1 or 0, and the Parcel constructor must read fields in
 * the same order writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class GSTInfoData(
    @SerializedName("Text")
    val text : String? = null,

    @SerializedName("IsSelected")
    var isSelected: Boolean? = null,

    @SerializedName("IsInputRequired")
    val isInputRequired: Boolean? = null,

    @SerializedName("IsLastItem")
    var isLastItem : Boolean? = null,

    @SerializedName("ErrorStr")
    var errorStr : String? = null,

    @SerializedName("InputStr")
    var inputStr : String? = null,

    @SerializedName("ErrorCTA")
    var errorCta : CTA? = null,

    @SerializedName("SingleElement")
    var singleElement : Boolean? = null


) : Parcelable {
    /**
     * Order is text, flagged isSelected, isInputRequired and isLastItem, errorStr, inputStr,
     * errorCta, then flagged singleElement; isSelected = false is stored as 1,0 and read back as
     * false, while null is a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(GSTInfoData::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        isSelected?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        isInputRequired?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        isLastItem?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(errorStr)
        parcel.writeString(inputStr)
        // A null errorCta is written as a null marker that readParcelable turns back into null.
        parcel.writeParcelable(errorCta, flags)
        singleElement?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the CREATOR name when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<GSTInfoData> {
        override fun createFromParcel(parcel: Parcel): GSTInfoData {
            return GSTInfoData(parcel)
        }

        override fun newArray(size: Int): Array<GSTInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
