/*
 * Holds a comment-box widget parsed by Gson: border, colours, text and hint, background container,
 * save and edit CTAs, line count, enter action and minimum-character rules. It flattens these to a
 * Parcel. The private Parcel constructor reads fields in exactly the order writeToParcel writes
 * them. Nested bean types use a 0/1 presence flag and then their own payload. Texts and colour go
 * through Java serialization. The two CTAs go through writeParcelable, which records their class
 * so that readParcelable can rebuild them with this class's loader.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2

data class HPWidgetCommentBoxData(@SerializedName("BorderData") val borderData: HPBorderData? = null ,
                                  @SerializedName("BackgroundColor") val backgroundColor : ColorData? = null,
                                  @SerializedName("Text")  val text: TextData2? = null ,
                                  @SerializedName("HintText") val hintText : TextData2? = null,
                                  @SerializedName("BackGroundContainer") val backgroundContainer: BackgroundContainer? = null,
                                  @SerializedName("SaveDesignCTA") val saveCTA : CTA? = null,
                                  @SerializedName("EditDesignCTA") var editCTA : CTA? = null,
                                  @SerializedName("LineCount") var lineCount : Int? = null,
                                  @SerializedName("EnterAction") var enterAction : String? = null,
                                  @SerializedName("MinimumCharactersData") var minimumCharactersData : MinimumCharactersData? = null): Parcelable {
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as ColorData?,
            parcel.readSerializable() as TextData2?,
            parcel.readSerializable() as TextData2?,
            if (parcel.readInt() == 0) null else BackgroundContainer.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(HPWidgetCommentBoxData::class.java.classLoader),
            parcel.readParcelable(HPWidgetCommentBoxData::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else MinimumCharactersData.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Mutates this instance in place. The next writeToParcel writes null for editCTA, and
     * readParcelable then returns null for it.
     */
    fun clearEditCTA() {
        editCTA = null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (borderData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            borderData.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(backgroundColor)
        parcel.writeSerializable(text)
        parcel.writeSerializable(hintText)
        if (backgroundContainer == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            backgroundContainer.writeToParcel(parcel, flags)
        }
        // saveCTA and editCTA are read back in this same order, so swapping these two lines would
        // swap the CTAs on the receiving side.
        parcel.writeParcelable(saveCTA, flags)
        parcel.writeParcelable(editCTA, flags)
        // lineCount is a var, so !! is used after the null check. A count of 0 is stored as flag 1
        // then 0, and it reads back as 0, not null.
        if (lineCount == null) parcel.writeInt(0) else
        {
            parcel.writeInt(1)
            parcel.writeInt(lineCount!!)
        }
        // writeString handles null itself, so enterAction needs no separate flag, and readString
        // returns null for it.
        parcel.writeString(enterAction)
        if (minimumCharactersData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            minimumCharactersData!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetCommentBoxData> {
        override fun createFromParcel(parcel: Parcel): HPWidgetCommentBoxData {
            return HPWidgetCommentBoxData(parcel)
        }

        override fun newArray(size: Int): Array<HPWidgetCommentBoxData?> {
            return arrayOfNulls(size)
        }
    }

}
