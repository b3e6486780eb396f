/*
 * Describes a tile with a background image, media link, title, subtitle, state label, lock flag
 * and title colour, parsed by Gson and copied through a Parcel. Strings use the Parcel's own
 * null-aware string calls. State, lock flag and impression data each get an int presence flag
 * first. The constructor must read every slot in the order writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Tile(
    @SerializedName("BgImage") val bgImage: String?,
    @SerializedName("MediaURL") val mediaURL: String?,
    @SerializedName("Title") val title: String?,
    @SerializedName("SubTitle") val subTitle : String?,
    @SerializedName("State") val state: Label?,
    @SerializedName("IsLocked") val isLocked: Boolean?,
    @SerializedName("TitleBgColor") val titleBgColor: String?,
    @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcelableCreator<Label>().createFromParcel(parcel) },
        // presence flag first, then the value itself
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgImage)
        parcel.writeString(mediaURL)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        if (state==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            state.writeToParcel(parcel,flags)
        }
        // A nullable Boolean takes two ints: null gives 0, false gives 1 then 0, and true gives 1
        // then 1.
        if (isLocked==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (isLocked) 1 else 0)
        }
        parcel.writeString(titleBgColor)
        // Uses the same flag scheme as state, and the constructor reads it last.
        if (impressionTrackingData==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tile> {
        override fun createFromParcel(parcel: Parcel): Tile {
            return Tile(parcel)
        }

        override fun newArray(size: Int): Array<Tile?> {
            return arrayOfNulls(size)
        }
    }
}
