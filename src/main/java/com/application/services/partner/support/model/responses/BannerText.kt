/*
 * Stores one text fragment, a string plus an optional bold flag, and parcels them as the string
 * followed by the encoded flag.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BannerText(
    @SerializedName("text")
    @Expose
    private val title : String? = "Note:" ,
    @SerializedName("bold")
    @Expose
    private val isBold : Boolean?
) : Parcelable{

    fun getText(): String? {
        return title
    }

    companion object CREATOR : Parcelable.Creator<BannerText> {
        override fun createFromParcel(parcel: Parcel): BannerText {
            return BannerText(
                parcel.readString(),
                if(parcel.readInt() == 0 )null
                else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BannerText?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nullable Boolean takes up to two ints: a presence int, then 1 or 0 only when it is
     * present. So null writes 0, true writes 1 then 1, and false writes 1 then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if(isBold == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(if(isBold)1 else 0)
        }
    }
}
